package com.norrelor.lmkz.image;

import com.ali.fixHelper;

/**
 * Queued on the single-thread audio executor in initPager, only for audio whose hashed key is not
 * yet in the audio cache.
 */
final class AudioPrefetchTask implements Runnable
{
	static
	{
		fixHelper.fixfunc(new int[] {
				349, 1
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	private String audioUrl;

	public AudioPrefetchTask(ViewPagerCacheActivity activity, String audioUrl)
	{
		this.activity = activity;
		this.audioUrl = audioUrl;
	}
	
	@Override
	public final native void run();
}
