package com.norrelor.app;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.norrelor.dictionary.tools.DictDetailActivity;

/**
 * A menu entry turns when the finger lifts, then opens its screen. The word look-up takes the
 * search box's text and starts nothing while the box is empty.
 */
final class MenusTouchListener implements View.OnTouchListener
{
	MenusTouchListener(MenusActivity parent)
	{
		activity = parent;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event)
	{ if(event.getAction() == MotionEvent.ACTION_UP)
	  { Intent intent = (Intent)view.getTag();
	    if(intent.getComponent().getClassName().equals(DictDetailActivity.class.getName()))
	    { String text = MenusActivity.access$3000(activity).getText().toString().trim();
	      if(text.length() == 0) return true;
	      intent.putExtra("text", text); }
	    MenusActivity.access$3200(activity, view, 0.0F, 360.0F);
	  }
	  return true; }

	final MenusActivity activity;
}
