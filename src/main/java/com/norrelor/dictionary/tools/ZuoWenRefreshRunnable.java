package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class ZuoWenRefreshRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1878, 1});
	}

	/**
	 * Keeps a strong reference to the activity until this task is dropped.
	 */
	ZuoWenRefreshRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();
}
