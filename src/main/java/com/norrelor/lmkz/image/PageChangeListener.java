/*
 * Keeps the activity in step with the pager. On each selection it stores the new index, which the
 * prev/next buttons and the memo tap read, and shows the page number counting from 1. In MEMO mode
 * it also shows the first memo of the page at that memo's own size.
 */
package com.norrelor.lmkz.image;

import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.TypedValue;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.ActionType;

import java.util.ArrayList;
import java.util.HashMap;

final class PageChangeListener implements OnPageChangeListener
{
	static
	{
		fixHelper.fixfunc(new int[] {
				408, 409, 410
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	PageChangeListener(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public final void onPageSelected(int position)
	{
		ViewPagerCacheActivity.access$600(activity, position);
		ViewPagerCacheActivity.access$800(activity).setText(String.valueOf(position + 1));
		if (ViewPagerCacheActivity.access$1000(activity) == ActionType.MEMO)
		{
			HashMap memo = (HashMap) ((ArrayList) ((HashMap) ViewPagerCacheActivity.access$300(activity).get(position)).get("memo")).get(0);
			TextView memoView = ViewPagerCacheActivity.access$900(activity);
			memoView.setText((String) memo.get("text"));
			// The size string is parsed as an integer and then scaled. For size "16" and scale 1.5
			// the text is 24 px. A size that is not a number throws here.
			memoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (Integer.parseInt((String) memo.get("size")) * ViewPagerCacheActivity.access$1100(activity)));
		}
	}
}
