package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import widget.wheelview.WheelScrollListener;
import widget.wheelview.WheelView;

/**
 * Receives the wheel and a position; bound to the QuizFragment given at construction.
 */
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
	public final native void a(WheelView wheel, int position);
	final QuizFragment quiz;
}
