package com.norrelor.lmkz.image;

import android.view.View;

import com.ali.fixHelper;

/**
 * Held by the activity as nextClickListener, with a reference back to the activity that created
 * it.
 */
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
	public final native void onClick(View view);
}
