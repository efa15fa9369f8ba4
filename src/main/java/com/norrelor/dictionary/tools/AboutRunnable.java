/*
 * When run, calls AboutActivity's access$3300; AboutTaskRunnable and AboutUpdateRunnable post it
 * with runOnUiThread after storing their results.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 线程
 */
final class AboutRunnable implements Runnable {

	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{740, 1});
	}

	AboutRunnable(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		AboutActivity.access$3300(activity);
	}
}
