package com.norrelor.lmkz.ui;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

/**
 * onPageScrolled fires many times during one swipe; onPageSelected fires once per newly selected
 * page.
 */
final class QuizPageListener implements ViewPager.OnPageChangeListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 2058, 2059, 2060 });
	}

	QuizPageListener(QuizFragment parent)
	{
		quiz = parent;
	}

	@Override
	public final native void onPageScrollStateChanged(int paramInt);

	@Override
	public final native void onPageScrolled(int paramInt1, float paramFloat, int paramInt2);

	@Override
	public final native void onPageSelected(int paramInt);
	final QuizFragment quiz;
}
