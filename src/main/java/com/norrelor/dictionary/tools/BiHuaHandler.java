/*
 * Runs the stroke screen's UI steps for messages sent by the worker tasks. Message 3 calls three
 * activity steps in order. Message 4 hides the view from BiHuaActivity.access$600 and passes the
 * message text to access$700. Any other value is ignored.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.ali.fixHelper;

/**处理器*/
final class BiHuaHandler extends Handler {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1693, 1 });
	}

	/**
	 * The no-argument Handler constructor uses the Looper of the thread that builds it, so
	 * building it on the UI thread keeps handleMessage there.
	 */
	BiHuaHandler(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The character's strokes are in: fetch their images.
			BiHuaActivity.access$400(activity);
			break;
		case 2:
			// Every stroke image is in.
			BiHuaActivity.access$500(activity);
			break;
		case 3:
			BiHuaActivity.access$000(activity);
			BiHuaActivity.access$100(activity);
			BiHuaActivity.access$200(activity);
			break;
		case 4:
			// INVISIBLE hides the view but keeps its layout space.
			BiHuaActivity.access$600(activity).setVisibility(View.INVISIBLE);
			// msg.obj must be a String, as the message 4 sends in BiHuaFirstRunnable are.
			BiHuaActivity.access$700(activity, activity, (String) msg.obj);
			break;
		}
	}

}
