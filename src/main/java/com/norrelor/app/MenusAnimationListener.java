/*
 * When a menu item's animation ends, starts the activity described by the Intent stored as that
 * view's tag, so navigation waits until the animation has finished.
 */
package com.norrelor.app;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.ali.fixHelper;

final class MenusAnimationListener implements Animation.AnimationListener
{
	private View view;

	static
	{
		fixHelper.fixfunc(new int[] { 1033, 1034, 1035 });
	}
	
	public MenusAnimationListener(MenusActivity parent, View view)
	{
		activity = parent;
		this.view = view;
	}
	
	/**
	 * The view's tag must have been set to an Intent before the animation ends; any other object
	 * makes the cast throw ClassCastException.
	 */
	@Override
	public final void onAnimationEnd(Animation animation)
	{ activity.startActivity((Intent)view.getTag()); }
	
	@Override
	public final void onAnimationRepeat(Animation animation) {}
	
	@Override
	public final void onAnimationStart(Animation animation) {}
	
	final MenusActivity activity;
}
