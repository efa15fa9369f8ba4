/*
 * On a worker thread, searches the server for the activity's query. It sends the items titled 搜索结果
 * as message 0, or a connection error as message 3.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

import java.util.HashMap;

/**
 * 页面线程
 */
final class ZuoWenRefreshRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1878, 1});
	}

	ZuoWenRefreshRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		String query = ZuoWenActivity.access$2900(activity);
		String reply = ServerUtils.getInstance().callApi(activity, "zuowen", "search", "search", query == null ? "" : query);
		// Any ret other than "0", a null ret included, is reported as no connection.
		if (!"0".equals(ServerUtils.parseRet(reply))) {
			activity.uiHandler.obtainMessage(3, "无法连接服务器").sendToTarget();
			return;
		}
		HashMap result = new HashMap();
		result.put("title", "搜索结果");
		result.put("items", ZuoWenActivity.access$4200(ServerUtils.parseValue(reply)));
		activity.uiHandler.obtainMessage(0, result).sendToTarget();
	}
}
