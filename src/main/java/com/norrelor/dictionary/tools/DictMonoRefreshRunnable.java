/*
 * Reloads the search configuration through a new SearchHelper, then calls the activity's
 * access$3600: the same two steps the lookup takes when its source list is empty.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.SearchHelper;

/**
 * 页面线程
 */
final class DictMonoRefreshRunnable implements Runnable {

	final DictMonoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{182, 1});
	}

	DictMonoRefreshRunnable(final DictMonoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		new SearchHelper(DictMonoActivity.access$2900()).loadConfig(activity);
		DictMonoActivity.access$3600(activity);
	}
}
