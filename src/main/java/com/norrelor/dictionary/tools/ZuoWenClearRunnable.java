/*
 * Removes the saved list from the zuowen preferences with commit, which writes before returning,
 * and then runs the activity's access$4100 runnable on the same thread.
 */
package com.norrelor.dictionary.tools;

import android.content.Context;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class ZuoWenClearRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1857, 1});
	}

	ZuoWenClearRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.getSharedPreferences("zuowen", Context.MODE_PRIVATE).edit().remove("saved").commit();
		// The emptied list is shown.
		ZuoWenActivity.access$4100(activity).run();
	}
}
