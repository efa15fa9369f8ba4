package com.norrelor.app;

import android.view.MotionEvent;
import android.view.View;

final class MenusTouchListener implements View.OnTouchListener
{
	MenusTouchListener(MenusActivity parent)
	{
		activity = parent;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{ return false; }

	final MenusActivity activity;
}
