/*
 * When the wheel calls a with a position, records that position as QuizFragment's dialog index and
 * opens the list dialog for that field: grades for 0, genres for 1 and word counts for any other
 * position. The dialog title is the wheel label with its spaces removed.
 */
package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import java.util.ArrayList;

import widget.wheelview.WheelScrollListener;
import widget.wheelview.WheelView;

final class WheelChangeListener implements WheelScrollListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 1908, 1 });
	}

	WheelChangeListener(QuizFragment parent)
	{
		quiz = parent;
	}

	@Override
	public final void a(WheelView wheel, int position)
	{
		// Set before the dialog opens because conditionOf uses this index to decide which list's
		// last entry means "any".
		QuizFragment.setDialogIndex(position);
		ArrayList list = position == 0 ? QuizFragment.getGrades(quiz)
				: position == 1 ? QuizFragment.getGenres(quiz) : QuizFragment.getWordCounts(quiz);
		QuizFragment.showListDialog(quiz, wheel.getContext(), QuizFragment.getLabels(quiz)[position].replace(" ", ""), list);
	}
	final QuizFragment quiz;
}
