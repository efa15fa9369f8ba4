/*
 * Takes the page string posted in msg.obj and hands it to PageActivity.access$3500, then calls
 * access$3400 and access$3800 in that order, each with the owning activity.
 */
package com.norrelor.app;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

final class PageHandler extends Handler
{
	static
	{
		fixHelper.fixfunc(new int[] { 910, 1 });
	}

	PageHandler(PageActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{ PageActivity.access$3500(activity, (String)msg.obj);
	  PageActivity.access$3400(activity);
	  PageActivity.access$3800(activity);
	}
	
	final PageActivity activity;
}
