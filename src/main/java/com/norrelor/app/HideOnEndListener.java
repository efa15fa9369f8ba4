/*
 * An animation listener that stores a view but takes no action on start, repeat or end, so
 * attaching it changes nothing about the animation.
 */
package com.norrelor.app;

import android.view.View;
import android.view.animation.Animation;

import com.ali.fixHelper;

final class HideOnEndListener implements Animation.AnimationListener
{
	private View view;

	static
	{
		fixHelper.fixfunc(new int[] { 1233, 1234, 1235 });
	}
	
	public HideOnEndListener(View view)
	{
		this.view = view;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {}
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
}
