package com.norrelor.lmkz.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

/**
 * Pager adapter for the SpeechFragment tabs. FragmentPagerAdapter keeps pages it has created in
 * the FragmentManager, so getItem runs only for pages not yet created.
 */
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
	public native int getCount();

	@Override
	public native Fragment getItem(int index);

	@Override
	public native CharSequence getPageTitle(int position);

	@Override
	public native int getItemPosition(Object object);

	@Override
	public native void notifyDataSetChanged();

}
