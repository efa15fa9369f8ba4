package com.norrelor.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

/**
 * FragmentPagerAdapter keeps created fragments alive, so getItem runs only for positions without a
 * fragment yet.
 */
public final class PageFragmentAdapter extends FragmentPagerAdapter
{
	static
	{
		fixHelper.fixfunc(new int[] { 786, 787, 788 });
	}

	public PageFragmentAdapter(PageActivity parent, FragmentManager item)
	{
		super(item);
		activity = parent;
	}
	
	@Override
	public final native int getCount();
	
	@Override
	public final native Fragment getItem(int position);
	
	@Override
	public final native CharSequence getPageTitle(int position);
	
	final PageActivity activity;
}
