package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 页面消息
 */
final class TingSuanPlayHandler extends Handler {

	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{52, 1});
	}

	/**
	 * Binds to the creating thread's Looper; throws there if that thread has none.
	 */
	TingSuanPlayHandler(final TingSuanPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void handleMessage(Message msg);
}
