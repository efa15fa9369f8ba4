/*
 * Fetches a page's document through ServerUtils.callApi with "page", "doc", "get" and the page
 * name. It then posts the returned string to the Handler from PageActivity.access$4200 so that the
 * handler deals with it.
 */
package com.norrelor.app;

import android.os.Handler;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

final class PageStartTask implements Runnable
{
	static
	{
		fixHelper.fixfunc(new int[] { 801, 1 });
	}

	public PageStartTask(PageActivity parent, String pageName)
	{
		activity = parent;
		this.pageName = pageName;
	}
	
	@Override
	public final void run()
	{ String json = ServerUtils.getInstance().callApi(activity, "page", "doc", "get", pageName);
	  Handler handler = PageActivity.access$4200(activity);
	  // The message carries what = 0 and the returned string in obj; sendMessage queues it for the
	  // handler's own thread.
	  handler.sendMessage(handler.obtainMessage(0, json));
	}
	
	final PageActivity activity;
	private String pageName;
}
