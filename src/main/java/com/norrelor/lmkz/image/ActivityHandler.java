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
	public final native void handleMessage(Message msg);
}
