package com.norrelor.dictionary.tools;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**页面切换监听*/
final class DictDetailPageChangeListener implements ViewPager.OnPageChangeListener {
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1558, 1559, 1560 });
	}

	DictDetailPageChangeListener(DictDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state) {
	}

	/**
	 * onPageScrolled fires many times during a drag; onPageSelected fires once per newly chosen
	 * page.
	 */
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public final void onPageSelected(int position) {
		DictDetailActivity.access$3100(activity, position);
	}

}
