package com.norrelor.app;

import android.os.Handler;

import com.norrelor.app.util.ServerUtils;

/**
 * Fetches the release lines and hands the reply to the activity's handler.
 */
final class ReleaseStartTask implements Runnable
{
	ReleaseStartTask(ReleaseActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void run()
	{ String json = ServerUtils.getInstance().callApi(activity, "release", "list", "get", "");
	  Handler handler = ReleaseActivity.access$3200(activity);
	  handler.sendMessage(handler.obtainMessage(0, json));
	}
	
	final ReleaseActivity activity;
}
