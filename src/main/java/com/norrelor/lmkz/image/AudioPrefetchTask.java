/*
 * Downloads one audio file on the audio executor thread and stores the stream in the activity's
 * audio disk cache. The key is CommonUtils.md5 of the URL, which playAudio and initPager also look
 * up. Any failure is swallowed, so the entry simply stays absent.
 */
package com.norrelor.lmkz.image;

import com.ali.fixHelper;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.lmkz.util.cache.DiskCache;

import java.io.InputStream;
import java.net.URL;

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
	public final void run()
	{
		CommonUtils.getInstance();
		String key = CommonUtils.md5(audioUrl);
		DiskCache audioCache = ViewPagerCacheActivity.access$200(activity);
		try
		{
			InputStream in = new URL(audioUrl).openStream();
			// The put is locked on the cache object, as every other use of it is, so it never
			// overlaps a read on the main thread.
			synchronized (audioCache)
			{
				audioCache.put(key, in);
			}
			in.close();
		}
		catch (Exception ex)
		{
		}
	}
}
