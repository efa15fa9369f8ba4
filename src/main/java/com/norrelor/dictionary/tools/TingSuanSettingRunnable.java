/*
 * Runnable holding the settings activity; its run method is declared native, so its work is not
 * written in Java.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 线程
 */
final class TingSuanSettingRunnable implements Runnable {

	final TingSuanSettingActivity activity;

	static {
		fixHelper.fixfunc(new int[]{2057, 1});
	}

	TingSuanSettingRunnable(final TingSuanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();
}
