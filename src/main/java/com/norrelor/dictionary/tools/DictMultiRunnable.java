/*
 * Sends empty message 1 to the activity's UI handler, where DictMultiHandler answers by calling
 * access$4000 on the UI thread.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class DictMultiRunnable implements Runnable {

	final DictMultiActivity activity;

	static {
		fixHelper.fixfunc(new int[]{265, 1});
	}

	DictMultiRunnable(final DictMultiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.uiHandler.sendEmptyMessage(1);
	}
}
