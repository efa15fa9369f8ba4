package com.norrelor.lmkz.image;

import android.support.v4.view.ViewPager.OnPageChangeListener;

import com.ali.fixHelper;

/**
 * Registered on the pager in initPager before setCurrentItem(0) and before the page number is set.
 * There is one instance per activity.
 */
final class PageChangeListener implements OnPageChangeListener
{
	static
	{
		fixHelper.fixfunc(new int[] {
				408, 409, 410
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	PageChangeListener(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final native void onPageScrollStateChanged(int state);

	@Override
	public final native void onPageScrolled(int arg0, float arg1, int arg2);

	@Override
	public final native void onPageSelected(int position);
}
