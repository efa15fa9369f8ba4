package com.norrelor.lmkz.ui;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * QuizFragment creates one instance and hands out that same object through getClickListener.
 */
final class QuizClickListener implements android.view.View.OnClickListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 2041, 1 });
	}

	QuizClickListener(QuizFragment parent)
	{
		quiz = parent;
	}

	@Override
	public final void onClick(View v)
	{
		int position = (Integer) v.getTag();
		String text = ((TextView) v).getText().toString();
		QuizFragment.setSelectedItem(position);
		QuizFragment.setSelectedLabel(text);
		QuizFragment.setSelectedValue(quiz, position);
		String condition = QuizFragment.convert(quiz, text);
		QuizFragment.getConditionText(quiz).setText(condition);
		QuizFragment.getDialog(quiz).dismiss();
		QuizFragment.getHelper().send(condition, "browse", 0);
	}
	final QuizFragment quiz;
}
