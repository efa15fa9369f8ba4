/*
 * Keeps the QuizFragment header's page counter in step with the pager: on each page selection it
 * writes the adapter's title for that page, such as "2/3", while scroll callbacks do nothing.
 */
package com.norrelor.lmkz.ui;

import android.support.v4.view.ViewPager;

import com.ali.fixHelper;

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
	public final void onPageScrollStateChanged(int state)
	{
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
	{
	}

	@Override
	public final void onPageSelected(int position)
	{
		QuizFragment.getPageText(quiz).setText(QuizFragment.getPagerAdapter(quiz).getPageTitle(position));
	}
	final QuizFragment quiz;
}
