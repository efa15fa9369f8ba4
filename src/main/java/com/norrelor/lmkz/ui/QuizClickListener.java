package com.norrelor.lmkz.ui;

import android.view.View;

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
	public final native void onClick(View v);
	final QuizFragment quiz;
}
