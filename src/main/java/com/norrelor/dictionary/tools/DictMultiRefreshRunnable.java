/*
 * Reloads the search configuration through a new SearchHelper, then calls the static access$3700:
 * the same steps the multi lookup takes when its sources are empty.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.SearchHelper;

/**
 * 页面线程
 */
final class DictMultiRefreshRunnable implements Runnable {

	final DictMultiActivity activity;

	static {
		fixHelper.fixfunc(new int[]{251, 1});
	}

	DictMultiRefreshRunnable(final DictMultiActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new SearchHelper(DictMultiActivity.access$2900()).loadConfig(activity);
		DictMultiActivity.access$3700();
	}
}
