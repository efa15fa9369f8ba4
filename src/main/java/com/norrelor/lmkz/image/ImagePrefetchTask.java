package com.norrelor.lmkz.image;

import com.ali.fixHelper;

/**
 * Queued on the single-thread image executor for the first image of every page, whether or not
 * that image is already cached.
 */
final class ImagePrefetchTask implements Runnable
{
	static
	{
		fixHelper.fixfunc(new int[] {
				287, 1
		});
	}
	
	final ViewPagerCacheActivity activity;

	private String imageUrl;

	public ImagePrefetchTask(ViewPagerCacheActivity activity, String imageUrl)
	{
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	@Override
	public final native void run();
}
