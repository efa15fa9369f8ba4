package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class YinBiaoRunnable implements Runnable {

	final YinBiaoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1944, 1});
	}

	YinBiaoRunnable(final YinBiaoActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on whichever thread executes it, not necessarily the UI thread.
	 */
	@Override
	public final native void run();
}
