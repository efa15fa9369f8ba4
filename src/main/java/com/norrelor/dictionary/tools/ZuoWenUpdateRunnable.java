package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class ZuoWenUpdateRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1893, 1});
	}

	ZuoWenUpdateRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on whichever thread executes it, not necessarily the UI thread.
	 */
	@Override
	public final native void run();
}
