package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 线程
 */
final class DictMonoLookupRunnable implements Runnable {

	final DictMonoActivity activity;
	private String text;
	private String sourceLang, targetLang;

	static {
		fixHelper.fixfunc(new int[]{236, 1});
	}
	
	/**
	 * Query text and both languages are fixed at construction; a new lookup needs a new instance.
	 */
	public DictMonoLookupRunnable(final DictMonoActivity activity, String text, String sourceLang, String targetLang) {
		this.activity = activity;
		this.text = text;
		this.sourceLang = sourceLang;
		this.targetLang = targetLang;
	}
	
	@Override
	public final native void run();
	
}
