/*
 * Feeds ViewPager scroll events into MyPagerSlidingStrip through its static package accessors.
 * Mid-scroll it updates the position and offset, scrolls the strip and redraws; once the pager
 * settles, it scrolls to the current item with no offset. The constructor taking a byte ignores it
 * and forwards to the private one.
 */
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

	MyPagerSlidingStripPageListener(MyPagerSlidingStrip strip, byte unused) {
		this(strip);
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
		MyPagerSlidingStrip.setCurrentPosition(strip, position);
		MyPagerSlidingStrip.setPositionOffset(strip, positionOffset);
		// The pixel offset is positionOffset times the width of the tab at position; half-way
		// across a 200-px tab gives 100.
		MyPagerSlidingStrip.scrollToChild(strip, position,
				(int) (positionOffset * MyPagerSlidingStrip.getTabsContainer(strip).getChildAt(position).getWidth()));
		// Redraws so onDraw picks up the new indicator position.
		strip.invalidate();
	}

	@Override
	public final void onPageSelected(int position) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
		if (state == ViewPager.SCROLL_STATE_IDLE) {
			// Snaps to the settled page, since the last scroll callback can leave a fractional
			// offset.
			MyPagerSlidingStrip.scrollToChild(strip, MyPagerSlidingStrip.getPager(strip).getCurrentItem(), 0);
		}
	}

}
