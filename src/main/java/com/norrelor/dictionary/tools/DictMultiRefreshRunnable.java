package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class DictMultiRefreshRunnable implements Runnable {

	final DictMultiActivity activity;

	static {
		fixHelper.fixfunc(new int[]{251, 1});
	}

	/**
	 * Keeps a strong reference to the activity until this task is dropped.
	 */
	DictMultiRefreshRunnable(final DictMultiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();
}
