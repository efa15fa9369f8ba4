package com.norrelor.app.util;

import android.content.Context;

import com.ali.fixHelper;

final class ServerRequestRunnable implements Runnable {
	final ServerUtils serverUtils;
	private final Context context;

	static {
		fixHelper.fixfunc(new int[] { 329, 1 });
	}

	/**
	 * The context stays reachable as long as this task does, so an activity passed here is held
	 * that long.
	 */
	ServerRequestRunnable(ServerUtils serverUtils, Context context) {
		this.serverUtils = serverUtils;
		
		this.context = context;
	}

	@Override
	public final native void run();
}
