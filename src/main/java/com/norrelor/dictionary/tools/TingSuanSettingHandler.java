/*
 * Handler bound to the settings activity; handleMessage is declared native, so its reaction to
 * messages is not written in Java.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * 消息
 */
final class TingSuanSettingHandler extends Handler {

	final TingSuanSettingActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1976, 1});
	}

	TingSuanSettingHandler(final TingSuanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void handleMessage(Message msg);
}
