/*
 * Runs on the image executor thread and fetches one image only when the disk cache lacks it. The
 * image is decoded and stored, then message 2 goes to the activity's handler so the pager rebuilds
 * its pages with the new bitmap. A stream that fails to decode stores nothing and sends no
 * message. Exceptions inside the download are swallowed.
 */
package com.norrelor.lmkz.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ali.fixHelper;

import java.io.InputStream;
import java.net.URL;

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
	public final void run()
	{
		BitmapDiskCache imageCache = ViewPagerCacheActivity.access$100(activity);
		if (!imageCache.contains(imageUrl))
		{
			try
			{
				InputStream in = new URL(imageUrl).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				if (bitmap != null)
				{
					imageCache.put(imageUrl, bitmap);
					ViewPagerCacheActivity.access$000(activity).sendEmptyMessage(2);
				}
			}
			catch (Exception ex)
			{
			}
		}
	}
}
