package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

final class BiHuaSecondTextRunnable implements Runnable {
	final BiHuaActivity activity;
	/**
	 * Text captured when the task is built, so a later run uses that value.
	 */
	private String text;

	static {
		fixHelper.fixfunc(new int[] { 1597, 1 });
	}

	public BiHuaSecondTextRunnable(BiHuaActivity activity, String text) {
		this.activity = activity;
		this.text = text;
	}

	@Override
	public final native void run();
}
