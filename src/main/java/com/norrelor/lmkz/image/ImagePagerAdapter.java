/*
 * Supplies the ViewPager with one vertical page per map in the activity's page list, and reads
 * that list on every call instead of keeping a copy. Each page is built fresh from the page's
 * first image map. The bitmap comes only from the disk cache, never from the network.
 * ImagePrefetchTask fills the cache, and ActivityHandler then calls notifyDataSetChanged. The page
 * view itself is the key object, so isViewFromObject compares identity and destroyItem removes
 * that same view.
 */
package com.norrelor.lmkz.image;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

final class ImagePagerAdapter extends PagerAdapter
{
	static
	{
		fixHelper.fixfunc(new int[] {
				446, 447, 448, 449, 450, 451, 452, 453, 454
		});
	}
	
	final ViewPagerCacheActivity activity;

	ImagePagerAdapter(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final int getCount()
	{
		ArrayList pages = ViewPagerCacheActivity.access$300(activity);
		// Returns zero while the list is null, as it is when parsing failed before the list was
		// created.
		return pages == null ? 0 : pages.size();
	}

	@Override
	public final void finishUpdate(View container)
	{
	}

	/**
	 * A page shows its first image, when the disk cache has it, over its text; a tap plays the
	 * image's audio or speaks the text.
	 */
	@Override
	public final Object instantiateItem(View container, int position)
	{
		// Assumes every page has an "image" list with at least one map. Only index 0 supplies the
		// picture, text and audio.
		final HashMap image = (HashMap) ((ArrayList) ((HashMap) ViewPagerCacheActivity.access$300(activity).get(position)).get("image")).get(0);
		String url = (String) image.get("url");
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		ImageView imageView = new ImageView(activity);
		BitmapDiskCache imageCache = ViewPagerCacheActivity.access$100(activity);
		if (imageCache != null && imageCache.contains(url))
		{
			imageView.setImageBitmap(imageCache.get(url));
		}
		// Height 0 with weight 1 lets the image take whatever height the text below leaves.
		layout.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		TextView textView = new TextView(activity);
		textView.setText((String) image.get("text"));
		textView.setGravity(Gravity.CENTER);
		layout.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layout.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The image map is final, so the audio URL and text are read at tap time. An empty
				// audio URL makes playAudio speak the text instead.
				activity.playAudio((String) image.get("audio"), (String) image.get("text"));
			}
		});
		((ViewPager) container).addView(layout);
		return layout;
	}

	@Override
	public final void destroyItem(View container, int position, Object object)
	{
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view == object;
	}

	@Override
	public final Parcelable saveState()
	{
		return null;
	}

	// Every page is built again on notifyDataSetChanged, so images that arrive later are shown.
	@Override
	public final int getItemPosition(Object object)
	{
		return POSITION_NONE;
	}
	
	@Override
	public final void restoreState(Parcelable state, ClassLoader loader)
	{
	}

	@Override
	public final void startUpdate(View container)
	{
	}
}
