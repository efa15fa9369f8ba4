package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class AboutTaskRunnable implements Runnable {

	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{769, 1});
	}

	AboutTaskRunnable(final AboutActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on whichever thread executes it, not necessarily the UI thread.
	 */
	@Override
	public final native void run();
}
