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

	/**
	 * Called only for positions that have no fragment yet; existing pages are reused from the
	 * FragmentManager.
	 */
	@Override
	public final native Fragment getItem(int arg0);
	
	@Override
	public final native CharSequence getPageTitle(int position);

	@Override
	public final native int getCount();
	
	@Override
	public final native void notifyDataSetChanged();
	
	/**
	 * Only POSITION_NONE makes the pager drop and rebuild a page on notifyDataSetChanged.
	 */
	@Override
	public final native int getItemPosition(Object object);

}
