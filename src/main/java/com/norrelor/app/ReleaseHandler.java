/*
 * Takes the string in msg.obj and hands it to ReleaseActivity.access$3000, then calls access$2900
 * and access$3100 in that order, each with the owning activity.
 */
package com.norrelor.app;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

final class ReleaseHandler extends Handler
{
	static
	{
		fixHelper.fixfunc(new int[] { 1224, 1 });
	}

	ReleaseHandler(ReleaseActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{ ReleaseActivity.access$3000(activity, (String)msg.obj);
	  ReleaseActivity.access$2900(activity);
	  ReleaseActivity.access$3100(activity);
	}
	
	final ReleaseActivity activity;
}
