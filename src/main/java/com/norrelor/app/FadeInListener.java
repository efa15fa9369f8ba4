/*
 * Flips a flashcard once its animation ends. It looks up the card's item in the page chosen by
 * PageActivity.access$4100(), swaps the TextView between that item's "front" and "back" text, and
 * then calls two PageActivity helpers: one with the view's centre and one with the item position.
 */
package com.norrelor.app;

import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

final class FadeInListener implements Animation.AnimationListener
{
	private View view;
	private int position;

	static
	{
		fixHelper.fixfunc(new int[] { 647, 648, 649 });
	}
	
	/**
	 * position is the card's item index in the current page, stored without a range check.
	 */
	public FadeInListener(View view, int position)
	{
		this.view = view;
		this.position = position;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation)
	{ HashMap item = (HashMap)((ArrayList)((HashMap)PageActivity.access$2900().get(PageActivity.access$4100())).get("items")).get(position);
	  // The animated view must be the card's TextView, or the cast throws ClassCastException.
	  TextView card = (TextView)view;
	  // If the shown text equals the item's front, the back is shown; any other text, including
	  // the back, switches to the front.
	  card.setText((String)item.get(item.get("front").equals(card.getText().toString()) ? "back" : "front"));
	  // Passes the centre as half the width and half the height, e.g. 100 and 60 for a 200 × 120
	  // card.
	  PageActivity.access$3200(view, view.getWidth() / 2.0F, view.getHeight() / 2.0F);
	  PageActivity.access$3700(position);
	}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
}
