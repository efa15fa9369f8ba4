package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;

/**
 * 页面消息
 */
final class ZuoWenHandler extends Handler {
	
	/**
	 * Null until assigned from elsewhere in the package.
	 */
	LifecycleListener dictHelper;
	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1957, 1});
	}
	
	/**
	 * Binds to the creating thread's Looper; throws there if that thread has none.
	 */
	ZuoWenHandler(final ZuoWenActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final native void handleMessage(Message msg);
}
