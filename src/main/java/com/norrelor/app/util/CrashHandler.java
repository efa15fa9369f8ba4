/*
 * Process-wide handler for uncaught exceptions. init installs it as the default handler, keeping
 * the previous one, and opens a DiskCache under files/crash tied to the app version. On a crash it
 * records the thread name, the time and the stack trace as a CrashInfo and stores its text as
 * crash-<millis>.txt. It then passes the exception to the previous handler, so normal crash
 * handling still follows.
 */
package com.norrelor.app.util;

import android.content.Context;

import com.ali.fixHelper;
import com.norrelor.lmkz.util.cache.DiskCache;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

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
	private DiskCache crashStore = null;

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

	public final void init(final Context ctx) {
		context = ctx;
		// The previous handler has to be read before this one is installed; otherwise the chain
		// would point back to itself.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
		try {
			// If the cache cannot be opened, crashStore stays null and crashes are only forwarded,
			// not saved.
			crashStore = DiskCache.open(new File(ctx.getFilesDir(), "crash"), AppEnvironment.getAppVersion(ctx));
		} catch (final Exception e) {
		}
	}

	@Override
	public final void uncaughtException(final Thread thread, final Throwable ex) {
		final StringWriter trace = new StringWriter();
		ex.printStackTrace(new PrintWriter(trace));
		crashInfo = new CrashInfo(thread.getName(), System.currentTimeMillis(), trace.toString());
		saveCrashInfo(ex);
		if (defaultHandler != null) defaultHandler.uncaughtException(thread, ex);
	}

	/**
	 * 把崩溃记录存入 crashStore, 以时间为 key
	 */
	private void saveCrashInfo(final Throwable ex) {
		if (crashStore == null) return;
		try {
			// Stores the UTF-8 bytes of CrashInfo.toString(); two crashes in the same millisecond
			// share a key.
			crashStore.put("crash-" + crashInfo.time + ".txt", new ByteArrayInputStream(crashInfo.toString().getBytes("UTF-8")));
		} catch (final Exception e) {
		}
	}
}
