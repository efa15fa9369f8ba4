/*
 * Applies worker results to the ZuoWen screen on the UI thread. Messages 0 and 1 pass 1 or 2 to
 * access$3300 and show their HashMap on the current page. Messages 2 and 3 carry a string for
 * access$3400 or access$3500.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;

import java.util.HashMap;

/**
 * 页面消息
 */
final class ZuoWenHandler extends Handler {
	
	LifecycleListener currentPage;
	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1957, 1});
	}
	
	ZuoWenHandler(final ZuoWenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// A list: the results of a search, or the saved compositions.
			ZuoWenActivity.access$3300(activity, 1);
			// currentPage is not checked for null here, so it must be set before any message 0 or
			// 1 arrives.
			currentPage.showResult((HashMap) msg.obj);
			break;
		case 1:
			// The composition to show.
			ZuoWenActivity.access$3200(activity, (HashMap) msg.obj);
			ZuoWenActivity.access$3300(activity, 2);
			currentPage.showResult((HashMap) msg.obj);
			break;
		case 2:
			ZuoWenActivity.access$3400(activity, (String) msg.obj);
			break;
		case 3:
			ZuoWenActivity.access$3500(activity, (String) msg.obj);
			break;
		}
	}
}
