package com.norrelor.dictionary.tools;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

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

	/**
	 * Called only for positions that have no fragment yet; existing pages are reused from the
	 * FragmentManager.
	 */
	@Override
	public final native Fragment getItem(int position);
	
	@Override
	public final native CharSequence getPageTitle(int position);

	@Override
	public final native int getCount();
	
	/**
	 * The pager picks up a changed count only through this call; otherwise it throws.
	 */
	@Override
	public final native void notifyDataSetChanged();
	
	@Override
	public final native int getItemPosition(Object object);

}
