/*
 * On each page selection, passes the new zero-based position to PageActivity.access$3000 and
 * writes the one-based page number into the TextView returned by PageActivity.access$3900, so page
 * 0 shows "1".
 */
package com.norrelor.app;

import com.ali.fixHelper;

final class PageChangeListener implements android.support.v4.view.ViewPager.OnPageChangeListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 875, 876, 877 });
	}

	PageChangeListener(PageActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void onPageScrollStateChanged(int state) {}
	
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
	
	@Override
	public final void onPageSelected(int position)
	{ PageActivity.access$3000(position);
	  PageActivity.access$3900(activity).setText(String.valueOf(position + 1));
	}
	
	final PageActivity activity;
}
