/*
 * On a worker thread, fetches one composition's detail by the activity's id. It sends the parsed
 * result as message 1, or an error text as message 3.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

/**
 * 页面线程
 */
final class ZuoWenUpdateRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1893, 1});
	}

	ZuoWenUpdateRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String reply = ServerUtils.getInstance().callApi(activity, "zuowen", "detail", "detail", ZuoWenActivity.access$3000(activity));
		String ret = ServerUtils.parseRet(reply);
		if (!"0".equals(ret)) {
			// A null ret gives the connection message; any other ret except "0" gives the
			// not-found text.
			activity.uiHandler.obtainMessage(3, ret == null ? "无法连接服务器" : "没有找到这篇作文").sendToTarget();
			return;
		}
		activity.uiHandler.obtainMessage(1, ZuoWenActivity.access$4300(ServerUtils.parseValue(reply))).sendToTarget();
	}
}
