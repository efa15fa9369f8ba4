package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

final class BiHuaFirstTextRunnable implements Runnable {
	final BiHuaActivity activity;
	/**
	 * Text captured when the task is built, so a later run uses that value.
	 */
	private String text;

	static {
		fixHelper.fixfunc(new int[] { 1595, 1 });
	}

	public BiHuaFirstTextRunnable(BiHuaActivity context, String text) {
		this.activity = context;
		this.text = text;
	}

	@Override
	public final native void run();
}
