/*
 * Supplies the word detail pager: one DictDetailPageFragment per entry of the activity's key
 * array, each titled by the label the activity maps to that key.
 */
package com.norrelor.dictionary.tools;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

/**
* 页面适配
*/
public final class DictDetailPagerAdapter extends FragmentPagerAdapter {
	
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{344, 345, 346, 347, 348});
	}
	
	public DictDetailPagerAdapter(DictDetailActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		return new DictDetailPageFragment(activity, position);
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		return (CharSequence) DictDetailActivity.access$4700(activity).get(DictDetailActivity.access$4600(activity)[position]);
	}

	@Override
	public final int getCount() {
		return DictDetailActivity.access$4600(activity).length;
	}
	
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	@Override
	public final int getItemPosition(Object object) {
		// Returning POSITION_NONE makes the pager treat every page as gone after
		// notifyDataSetChanged, so each page's view is created again and reads the current
		// results.
		return POSITION_NONE;
	}

}
