package com.norrelor.lmkz.image;

import com.ali.fixHelper;

/**
 * Runnable pairing the activity with a path. initPager schedules only image and audio prefetch
 * tasks.
 */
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
	public final native void run();
}
