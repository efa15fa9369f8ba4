package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * Sends message 1 to the activity's uiHandler, so its step runs on that handler's thread rather
 * than the caller's.
 */
final class DictDetailRunnable implements Runnable {
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1538, 1 });
	}

	DictDetailRunnable(DictDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.uiHandler.sendEmptyMessage(1);
	}

}
