/*
 * On a worker thread, sends the activity's query to the server and posts the raw reply as the obj
 * of a message-0 message on the handler from access$3400.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

/**
 * 页面线程
 */
final class YinBiaoRunnable implements Runnable {

	final YinBiaoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1944, 1});
	}

	YinBiaoRunnable(final YinBiaoActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String json = ServerUtils.getInstance().callApi(activity, "yinbiao", "query", "query", YinBiaoActivity.access$3300(activity));
		Handler handler = YinBiaoActivity.access$3400(activity);
		handler.sendMessage(handler.obtainMessage(0, json));
	}
}
