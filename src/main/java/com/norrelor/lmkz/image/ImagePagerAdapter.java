package com.norrelor.lmkz.image;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.ali.fixHelper;

/**
 * Set on the activity's ViewPager in initPager, after pages and the caches exist. With an
 * offscreen limit of 4, up to nine pages (four on each side plus the current one) can be
 * instantiated at once. It uses the View-based container overloads.
 */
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
	public final native int getCount();

	@Override
	public final native void finishUpdate(View arg0);

	@Override
	public final native Object instantiateItem(View container, int position);

	@Override
	public final native void destroyItem(View container, int position, Object obj);

	@Override
	public final native boolean isViewFromObject(View view, Object arg1);

	@Override
	public final native Parcelable saveState();

	@Override
	public final native int getItemPosition(Object obj);
	
	@Override
	public final native void restoreState(Parcelable arg0, ClassLoader arg1);

	@Override
	public final native void startUpdate(View arg0);
}
