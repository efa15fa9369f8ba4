/*
 * Runnable holding the settings activity; its run method is declared native, so what it does is
 * not written in Java.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 线程
 */
final class TingSuanSettingTaskRunnable implements Runnable {

	final TingSuanSettingActivity activity;

	static {
		fixHelper.fixfunc(new int[]{2039, 1});
	}

	TingSuanSettingTaskRunnable(final TingSuanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();
}
