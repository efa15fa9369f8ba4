package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;

/**
 * 页面消息
 */
final class DictMonoHandler extends Handler {
	
	/**
	 * Null until assigned from elsewhere in the package.
	 */
	LifecycleListener dictHelper;
	final DictMonoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{137, 1});
	}
	
	/**
	 * Binds to the creating thread's Looper; throws there if that thread has none.
	 */
	DictMonoHandler(final DictMonoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final native void handleMessage(Message msg);
}
