package com.norrelor.app;

import android.view.View;
import android.view.animation.Animation;

import com.ali.fixHelper;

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
	public final native void onAnimationEnd(Animation paths);
	
	@Override
	public final native void onAnimationRepeat(Animation names);
	
	@Override
	public final native void onAnimationStart(Animation keyboard);
}
