package com.norrelor.lmkz.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

final class QuizPagerAdapter extends FragmentPagerAdapter
{
	static
	{
		fixHelper.fixfunc(new int[] { 1924, 1925, 1926, 1927, 1928 });
	}

	/**
	 * The fragment manager is passed to super first; the QuizFragment is kept for the overrides.
	 */
	public QuizPagerAdapter(QuizFragment fragment1, FragmentManager manager)
	{
		super(manager);
		quiz = fragment1;
	}

	@Override
	public final native int getCount();

	@Override
	public final native Fragment getItem(int i);

	/**
	 * Decides whether pages are rebuilt on notifyDataSetChanged; POSITION_NONE forces a rebuild.
	 */
	@Override
	public final native int getItemPosition(Object obj);

	@Override
	public final native CharSequence getPageTitle(int i);

	@Override
	public final native void notifyDataSetChanged();
	final QuizFragment quiz;
}
