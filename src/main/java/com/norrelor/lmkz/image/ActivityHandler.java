package com.norrelor.lmkz.image;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

/**
 * Built in the activity's constructor, so it binds to the looper of the thread that constructs the
 * activity.
 */
final class ActivityHandler extends Handler
{
	static
	{
		fixHelper.fixfunc(new int[] {
				1841, 1
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	ActivityHandler(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			// The page data from ResourcePrefetchTask
			activity.parsePages((String) msg.obj);
			activity.hideLoading();
			activity.initPager();
			break;
		case 2:
			// An image has reached the disk cache; the pages are built again with it.
			ViewPagerCacheActivity.access$400(activity).notifyDataSetChanged();
			break;
		}
	}
}
