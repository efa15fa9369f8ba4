package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;
import com.norrelor.app.util.ServerUtils;

/**
 * Runs the two startup calls, bihua/config and bihua/source, each with empty params and on
 * whatever thread runs it. It then reports to the handler from BiHuaActivity.access$1500: message
 * 3 on success, or message 4 with an error text.
 */
final class BiHuaFirstRunnable implements Runnable {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1601, 1 });
	}

	BiHuaFirstRunnable(BiHuaActivity activity) {
		this.activity = activity;
	}

	// Fetches the config and the source list, and keeps both for readData.
	@Override
	public final void run() {
		MyApplication application = MyApplication.getInstance();
		String config = ServerUtils.getInstance().callApi(activity, "bihua", "config", "config", "");
		String sources = ServerUtils.getInstance().callApi(activity, "bihua", "source", "source", "");
		// Both replies need a ret of "0"; a null reply gives a null ret, which counts as a
		// failure.
		if ("0".equals(ServerUtils.parseRet(config)) && "0".equals(ServerUtils.parseRet(sources))) {
			// The cache keys come from access$1700 and access$1800.
			application.putCachedValue(BiHuaActivity.access$1700(), ServerUtils.parseValue(config));
			application.putCachedValue(BiHuaActivity.access$1800(), ServerUtils.parseValue(sources));
			// The config goes to the activity before message 3 is sent, so the handler's step 3
			// can use it.
			BiHuaActivity.access$1900(activity, ServerUtils.parseValue(config));
			BiHuaActivity.access$1500(activity).sendEmptyMessage(3);
		} else {
			BiHuaActivity.access$1500(activity).obtainMessage(4, "笔画数据加载失败").sendToTarget();
		}
	}

}
