package com.norrelor.app.util;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**页面监听*/
final class MyPagerSlidingStripPageListener implements ViewPager.OnPageChangeListener {
	final MyPagerSlidingStrip strip;

	static {
		fixHelper.fixfunc(new int[] { 551, 552, 553 });
	}

	private MyPagerSlidingStripPageListener(MyPagerSlidingStrip strip) {
		this.strip = strip;
	}

	/**
	 * The byte is ignored; this overload only forwards to the private constructor.
	 */
	MyPagerSlidingStripPageListener(MyPagerSlidingStrip strip, byte unused) {
		this(strip);
	}

	@Override
	public final native void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels);

	@Override
	public final native void onPageSelected(int position);

	@Override
	public final native void onPageScrollStateChanged(int state);

}
