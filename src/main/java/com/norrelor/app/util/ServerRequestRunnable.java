package com.norrelor.app.util;

import android.content.Context;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;

import org.json.JSONObject;

/**
 * Logs in on a worker thread: ServerUtils.login starts it, and run stores the server's userId and
 * token on MyApplication.
 */
final class ServerRequestRunnable implements Runnable {
	final ServerUtils serverUtils;
	private final Context context;

	static {
		fixHelper.fixfunc(new int[] { 329, 1 });
	}

	ServerRequestRunnable(ServerUtils serverUtils, Context context) {
		this.serverUtils = serverUtils;
		
		this.context = context;
	}

	/**
	 * 用设备号登录, 记下服务器给的 userId 和 sessionToken
	 */
	@Override
	public final void run() {
		try {
			// The reply's "value" string is itself parsed as JSON. A null reply, a non-zero result
			// or a missing key throws here, and the catch leaves the old userId and sessionToken
			// in place.
			final JSONObject session = new JSONObject(ServerUtils.parseValue(serverUtils.callApi(context, "user", "session", "login", AppEnvironment.getDeviceId(context))));
			// Works only when the application object is a MyApplication, or the cast throws.
			final MyApplication application = (MyApplication) context.getApplicationContext();
			application.userId = session.getString("userId");
			application.sessionToken = session.getString("token");
		} catch (final Exception e) {
		}
	}
}
