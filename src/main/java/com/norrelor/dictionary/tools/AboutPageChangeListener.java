package com.norrelor.dictionary.tools;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * 页面监听
 */
final class AboutPageChangeListener implements ViewPager.OnPageChangeListener {
	
	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{789, 790, 791});
	}
	
	AboutPageChangeListener(final AboutActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Fires repeatedly during a swipe; position is the left page and positionOffset lies in [0,
	 * 1).
	 */
	@Override
	public final native void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

	@Override
	public final native void onPageScrollStateChanged(int state);

	@Override
	public final native void onPageSelected(int position);

}
