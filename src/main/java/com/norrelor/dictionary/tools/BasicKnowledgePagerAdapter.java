package com.norrelor.dictionary.tools;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ali.fixHelper;

/**tab 适配器*/
final class BasicKnowledgePagerAdapter extends FragmentPagerAdapter {
	final BasicKnowledgeActivity activity;
	private final String[] titles = { "Menu" };

	static {
		fixHelper.fixfunc(new int[] { 1649, 1650, 1651 });
	}
	
	public BasicKnowledgePagerAdapter(BasicKnowledgeActivity activity, FragmentManager fm) {
		super(fm);
		this.activity = activity;
	}

	@Override
	public final Fragment getItem(int position) {
		// FragmentPagerAdapter calls this only when its FragmentManager has no fragment for the
		// position; the position itself is ignored.
		return new KnowledgeFragment();
	}

	@Override
	public final int getCount() {
		return titles.length;
	}
	
	@Override
    public final CharSequence getPageTitle(int position) {
        // Only positions below titles.length, here just 0, are valid.
        return titles[position];
    }
}
