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
	private int targetVisibility;

	static
	{
		fixHelper.fixfunc(new int[] { 647, 648, 649 });
	}
	
	/**
	 * isProgressive is stored as targetVisibility unchanged; no range check is made, so any int is
	 * kept.
	 */
	public FadeInListener(View view, int isProgressive)
	{
		this.view = view;
		targetVisibility = isProgressive;
	}
	
	@Override
	public final void onAnimationEnd(Animation paths)
	{ HashMap item = (HashMap)((ArrayList)((HashMap)PageActivity.access$2900().get(PageActivity.access$4100())).get("items")).get(targetVisibility);
	  TextView card = (TextView)view;
	  card.setText((String)item.get(item.get("front").equals(card.getText().toString()) ? "back" : "front"));
	  PageActivity.access$3200(view, view.getWidth() / 2.0F, view.getHeight() / 2.0F);
	  PageActivity.access$3700(targetVisibility);
	}
	
	@Override
	public final void onAnimationRepeat(Animation names) {}
	
	@Override
	public final void onAnimationStart(Animation keyboard) {}
}
