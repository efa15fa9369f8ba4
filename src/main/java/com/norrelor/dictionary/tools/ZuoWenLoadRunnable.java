package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class ZuoWenLoadRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1840, 1});
	}

	ZuoWenLoadRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on whichever thread executes it, not necessarily the UI thread.
	 */
	@Override
	public final native void run();
}
