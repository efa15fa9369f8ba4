/*
 * Hands each message's string payload to its IndexActivity, then makes two more activity calls in
 * fixed order.
 */
package com.norrelor.app;

import android.os.Handler;
import android.os.Message;

final class IndexHandler extends Handler
{
	IndexHandler(IndexActivity parent)
	{
		activity = parent;
	}
	
	/**
	 * msg.obj must be a String or null; any other object throws ClassCastException.
	 */
	@Override
	public final void handleMessage(Message msg)
	{ IndexActivity.access$3100(activity, (String)msg.obj);
	  IndexActivity.access$2900(activity);
	  IndexActivity.access$3200(activity);
	}
	
	final IndexActivity activity;
}
