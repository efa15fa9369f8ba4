/*
 * Does UI-thread work for the multi-source screen. Message 1 calls access$4000. Message 2 carries
 * the lookup's result map; its "results" list becomes the activity's items and is shown on the
 * current page.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 页面消息
 */
final class DictMultiHandler extends Handler {
	
	LifecycleListener currentPage;
	final DictMultiActivity activity;

	static {
		fixHelper.fixfunc(new int[]{217, 1});
	}
	
	DictMultiHandler(final DictMultiActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			DictMultiActivity.access$4000(activity);
			break;
		case 2:
			HashMap result = (HashMap) msg.obj;
			activity.items = (ArrayList) result.get("results");
			if (currentPage != null) {
				currentPage.showResult(result);
			}
			// An empty list still reaches the page first, and only then is the no-match text
			// passed to access$3300.
			if (activity.items.isEmpty()) {
				DictMultiActivity.access$3300(activity, "没有找到匹配的字词");
			}
			break;
		}
	}
}
