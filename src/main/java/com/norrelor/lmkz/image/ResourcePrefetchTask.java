/*
 * Fetches a document's page data from the server on the image executor thread. The returned string
 * goes to the activity's handler as message 1, where ActivityHandler parses it and sets up the
 * pager on the main thread.
 */
package com.norrelor.lmkz.image;

import android.os.Handler;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

final class ResourcePrefetchTask implements Runnable
{
	static
	{
		fixHelper.fixfunc(new int[] {
				353, 1
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	private String path;

	public ResourcePrefetchTask(ViewPagerCacheActivity activity, String path)
	{
		this.activity = activity;
		this.path = path;
	}
	
	@Override
	public final void run()
	{
		// The path ends in the document's name, as in "/image/spring".
		String name = path.substring(path.lastIndexOf('/') + 1);
		String json = ServerUtils.getInstance().callApi(activity, "image", "doc", "", name);
		Handler handler = ViewPagerCacheActivity.access$000(activity);
		handler.sendMessage(handler.obtainMessage(1, json));
	}
}
