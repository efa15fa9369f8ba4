package com.norrelor.app.util;

import android.content.Context;

import com.ali.fixHelper;
import com.norrelor.lmkz.util.cache.DiskCache;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
	/**
	 * 单例
	 */
	private static CrashHandler instance;
	/**
	 * 程序的 Context 对象
	 */
	private Context context;
	private Thread.UncaughtExceptionHandler defaultHandler;

	private CrashInfo crashInfo;
	private DiskCache reporter = null;

	static {
		fixHelper.fixfunc(new int[]{2014, 2015, 2016});
		instance = new CrashHandler();
	}

	/**
	 * 保证只有一个 CrashHandler 实例
	 */
	private CrashHandler() {

	}

	/**
	 * 获取 CrashHandler 实例 ,单例模式
	 */
	public static CrashHandler getInstance() {
		return instance;
	}

	public final native void a(final Context ctx);

	@Override
	public final native void uncaughtException(final Thread thread, final Throwable ex);

	private native void a(final Throwable ex);
}
