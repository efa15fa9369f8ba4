/*
 * Feeds the ViewPager one PageFragment for each entry in the PageActivity.access$2900() page list.
 * The count is that list's size, and each tab is titled by its page map's "title".
 */
package com.norrelor.app;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

import java.util.HashMap;

public final class PageFragmentAdapter extends FragmentPagerAdapter
{
	static
	{
		fixHelper.fixfunc(new int[] { 786, 787, 788 });
	}

	public PageFragmentAdapter(PageActivity parent, FragmentManager fragmentManager)
	{
		super(fragmentManager);
		activity = parent;
	}
	
	@Override
	public final int getCount() { return PageActivity.access$2900().size(); }
	
	@Override
	public final Fragment getItem(int position)
	{ PageFragment fragment = new PageFragment();
	  // Set on the new instance before it is returned, so that onCreateView later reads the right
	  // page map.
	  fragment.pageIndex = position;
	  return fragment;
	}
	
	@Override
	public final CharSequence getPageTitle(int position) { return (String)((HashMap)PageActivity.access$2900().get(position)).get("title"); }
	
	final PageActivity activity;
}
