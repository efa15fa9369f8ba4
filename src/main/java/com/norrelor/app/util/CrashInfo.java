/*
 * Immutable record of one crash; toString puts the thread name, raw time value and stack trace on
 * separate lines.
 */
package com.norrelor.app.util;

/**
 * 一次崩溃的记录: 线程, 时间和堆栈
 */
final class CrashInfo {
	final String threadName;
	final long time;
	final String stackTrace;

	CrashInfo(final String threadName, final long time, final String stackTrace) {
		this.threadName = threadName;
		this.time = time;
		this.stackTrace = stackTrace;
	}

	@Override
	public String toString() {
		return "thread: " + threadName + "\ntime: " + time + "\n" + stackTrace;
	}
}
