/*
 * Does UI-thread work for the single-source screen. Message 1 calls the activity's access$3700.
 * Message 2 shows the latest result on the current page and then schedules the activity's
 * access$4000 task one second later, storing its future through access$3300.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * 页面消息
 */
final class DictMonoHandler extends Handler {
	
	LifecycleListener currentPage;
	final DictMonoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{137, 1});
	}
	
	DictMonoHandler(final DictMonoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			DictMonoActivity.access$3700(activity);
			break;
		case 2:
			if (currentPage != null) {
				// The page gets a copy because DictMonoLookupRunnable clears and refills the
				// shared map in place; the copy keeps what the page shows from changing under it.
				currentPage.showResult(new HashMap(DictMonoActivity.access$3000(activity)));
			}
			DictMonoActivity.access$3300(activity, DictMonoActivity.access$3900(activity).schedule(DictMonoActivity.access$4000(activity), 1L, TimeUnit.SECONDS));
			break;
		}
	}
}
