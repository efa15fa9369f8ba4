/*
 * Supplies SpeechFragment's tabs to a ViewPager. The page count and titles come from the tabs
 * list, and each page is a new ScrollTabFragment for its position.
 */
package com.norrelor.lmkz.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

import java.util.HashMap;

public final class TabPagerAdapter extends FragmentPagerAdapter {
	
	final SpeechFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1260, 1261, 1262, 1263, 1264});
	}

	public TabPagerAdapter(SpeechFragment f, FragmentManager fm) {
		super(fm);
		owner = f;
	}

	@Override
	public int getCount() {
		return SpeechFragment.getTabs(owner).size();
	}

	@Override
	public Fragment getItem(int position) {
		return new ScrollTabFragment(owner, position);
	}

	@Override
	public CharSequence getPageTitle(int position) {
		return (String) ((HashMap) SpeechFragment.getTabs(owner).get(position)).get("title");
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
		// so it rebuilds the pages from the current tabs.
		return POSITION_NONE;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
	}

}
