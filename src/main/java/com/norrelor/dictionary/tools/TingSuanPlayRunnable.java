/*
 * Scheduled by TingSuanPlayHandler for message 1; when the delay ends, it sends empty message 2
 * back to that same handler.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * 页面线程
 */
final class TingSuanPlayRunnable implements Runnable {

	final TingSuanPlayHandler handler;

	static {
		fixHelper.fixfunc(new int[]{36, 1});
	}

	TingSuanPlayRunnable(final TingSuanPlayHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void run() {
		handler.sendEmptyMessage(2);
	}
}
