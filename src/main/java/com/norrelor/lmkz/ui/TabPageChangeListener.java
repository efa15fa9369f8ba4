/*
 * Whenever a page is selected, stores its index in the SpeechFragment through setSelectedIndex.
 * Scroll and scroll-state callbacks are ignored.
 */
package com.norrelor.lmkz.ui;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * ViewPager page-change callbacks, bound to the SpeechFragment passed in.
 */
final class TabPageChangeListener implements ViewPager.OnPageChangeListener {

	final SpeechFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1456, 1457, 1458});
	}
	
	TabPageChangeListener(SpeechFragment f) {
		owner = f;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}
	@Override
	public void onPageSelected(int position) {
		SpeechFragment.setSelectedIndex(owner, position);
	}

}
