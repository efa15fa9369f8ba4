package com.norrelor.app;

import android.os.Handler;

import com.norrelor.app.util.ServerUtils;

/**
 * Fetches the messages and hands the reply to the activity's handler.
 */
final class IndexStartTask implements Runnable
{
	IndexStartTask(IndexActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void run()
	{ String json = ServerUtils.getInstance().callApi(activity, "index", "list", "get", "");
	  Handler handler = IndexActivity.access$3400(activity);
	  handler.sendMessage(handler.obtainMessage(0, json));
	}
	
	final IndexActivity activity;
}
