/*
 * Moves the pager one page forward from the index the activity stores. With a null list or on the
 * last page it does nothing.
 */
package com.norrelor.lmkz.image;

import android.view.View;

import com.ali.fixHelper;

import java.util.ArrayList;

final class NextClickListener implements View.OnClickListener
{
	static
	{
		fixHelper.fixfunc(new int[] {
				1831, 1
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	NextClickListener(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		ArrayList pages = ViewPagerCacheActivity.access$300(activity);
		int index = ViewPagerCacheActivity.access$500(activity);
		// With 3 pages, moving is allowed from index 0 and 1 only, since 1 < 3 - 1 but 2 is not.
		if (pages != null && index < pages.size() - 1)
		{
			ViewPagerCacheActivity.access$700(activity).setCurrentItem(index + 1);
		}
	}
}
