/*
 * Supplies the about screen's pages: a fixed first page titled 版本, then one AboutFragment per map
 * in the activity's list from access$2900, each titled by that map's "title" value.
 */
package com.norrelor.dictionary.tools;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * 页面适配
 */
final class AboutPagerAdapter extends FragmentPagerAdapter {
	
	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{612, 613, 614, 615, 616});
	}
	
	public AboutPagerAdapter(AboutActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		return new AboutFragment(activity, position);
	}
	
	@Override
	public final CharSequence getPageTitle(int position) {
		if (position == 0) return "版本";
		// The fixed page takes position 0, so position 1 reads list entry 0 and position n reads
		// entry n - 1.
		return (String) ((HashMap) AboutActivity.access$2900(activity).get(position - 1)).get("title");
	}

	@Override
	public final int getCount() {
		return 1 + AboutActivity.access$2900(activity).size();
	}
	
	@Override
	public final void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}
	
	/**
	 * Every page is built again on a change, so the check's answer shows.
	 */
	@Override
	public final int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}
