/*
 * When run, calls ZuoWenActivity's access$3600 with the held activity.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class ZuoWenRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1813, 1});
	}

	ZuoWenRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ZuoWenActivity.access$3600(activity);
	}
}
