/*
 * Sends empty message 1 to the activity's UI handler, where DictMonoHandler answers by calling
 * access$3700 on the UI thread.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class DictMonoRunnable implements Runnable {

	final DictMonoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{128, 1});
	}

	DictMonoRunnable(final DictMonoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.uiHandler.sendEmptyMessage(1);
	}
}
