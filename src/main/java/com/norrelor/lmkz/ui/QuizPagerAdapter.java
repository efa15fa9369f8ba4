/*
 * Splits the quiz's items into pages of getRowsPerPage() rows, makes one ListTabFragment per page,
 * and titles each page "n/total" from the current count.
 */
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

	public QuizPagerAdapter(QuizFragment quiz, FragmentManager manager)
	{
		super(manager);
		this.quiz = quiz;
	}

	@Override
	public final int getCount()
	{
		int count = QuizFragment.getItems(quiz).size();
		int rows = QuizFragment.getRowsPerPage();
		// Ceiling division that never gives fewer than one page: 0 items give 1, 10 give 1, and 23
		// give (23 + 9) / 10 = 3.
		return count == 0 ? 1 : (count + rows - 1) / rows;
	}

	@Override
	public final Fragment getItem(int position)
	{
		return new ListTabFragment(position);
	}

	@Override
	public final int getItemPosition(Object object)
	{
		// POSITION_NONE asks the pager to instantiate every page again on each
		// notifyDataSetChanged instead of keeping the pages in place.
		return POSITION_NONE;
	}

	@Override
	public final CharSequence getPageTitle(int position)
	{
		// Calls getCount each time, so titles follow the current item count, e.g. "3/3" for the
		// last of three pages.
		return (position + 1) + "/" + getCount();
	}

	@Override
	public final void notifyDataSetChanged()
	{
		super.notifyDataSetChanged();
	}
	final QuizFragment quiz;
}
