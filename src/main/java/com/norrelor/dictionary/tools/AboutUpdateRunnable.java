/*
 * On a worker thread, compares the server's latest version with the app's own, hands the activity
 * one of three messages through access$3100 and then posts AboutRunnable to the UI thread.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;
import com.norrelor.app.util.ServerUtils;

/**
 * 页面线程
 */
final class AboutUpdateRunnable implements Runnable {

	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{780, 1});
	}

	AboutUpdateRunnable(final AboutActivity activity) {
		this.activity = activity;
	}

	/**
	 * Asks for the latest version code and compares it with the app's own.
	 */
	@Override
	public final void run() {
		String version = MyApplication.getInstance().appVersion;
		String latest = ServerUtils.parseValue(ServerUtils.getInstance().callApi(activity, "about", "version", "check", version));
		// A null value counts as no connection. Otherwise both strings must parse as integers, or
		// parseInt throws and nothing is posted. For example, latest "12" against version "10"
		// gives the new-version message.
		if (latest == null) AboutActivity.access$3100(activity, "无法连接服务器");
		else if (Integer.parseInt(latest) > Integer.parseInt(version)) AboutActivity.access$3100(activity, "发现新版本：" + latest);
		else AboutActivity.access$3100(activity, "已是最新版本");
		activity.runOnUiThread(new AboutRunnable(activity));
	}
}
