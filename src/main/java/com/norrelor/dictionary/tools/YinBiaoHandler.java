package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 页面消息
 */
final class YinBiaoHandler extends Handler {
	
	/**
	 * Both counters start at 0 and are visible to the whole package.
	 */
	int lastStatus;
	int pendingCount;
	
	final YinBiaoActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1915, 1});
	}
	
	YinBiaoHandler(final YinBiaoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final native void handleMessage(Message msg);
}
