package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class AboutUpdateRunnable implements Runnable {

	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{780, 1});
	}

	/**
	 * Keeps a strong reference to the activity until this task is dropped.
	 */
	AboutUpdateRunnable(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();
}
