/*
 * Moves the pager one page back from the index the activity stores, and does nothing on the first
 * page, index 0.
 */
package com.norrelor.lmkz.image;

import android.view.View;

import com.ali.fixHelper;

final class PrevClickListener implements View.OnClickListener
{
	static
	{
		fixHelper.fixfunc(new int[] {
				1835, 1
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	PrevClickListener(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		int index = ViewPagerCacheActivity.access$500(activity);
		if (index > 0)
		{
			ViewPagerCacheActivity.access$700(activity).setCurrentItem(index - 1);
		}
	}
}
