package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**处理器*/
final class BiHuaHandler extends Handler {
	/**
	 * The no-argument Handler constructor binds to the constructing thread's looper, so messages
	 * run on that thread.
	 */
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1693, 1 });
	}

	BiHuaHandler(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void handleMessage(Message msg);

}
