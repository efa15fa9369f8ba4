package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**处理器*/
final class DictDetailHandler extends Handler {
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1513, 1 });
	}

	DictDetailHandler(DictDetailActivity activity) {
		// Bound to the constructing thread's looper, so create it on the thread that should handle
		// messages.
		super();
		this.activity = activity;
	}

	@Override
	public final native void handleMessage(Message msg);

}
