/*
 * Forwards page changes from the about screen's ViewPager to the activity: a selected page hands
 * its position to AboutActivity through access$3500, and the scroll callbacks do nothing.
 */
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
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	@Override
	public final void onPageSelected(int position) {
		AboutActivity.access$3500(activity, position);
	}

}
