/*
 * Listener for the launch slide animation. When the animation starts it puts both images on
 * hardware layers, and when the animation ends or is cancelled it passes the Activity to
 * LaunchAnimationHelper.clean.
 */
package com.norrelor.app.util;

import android.animation.Animator;
import android.app.Activity;
import android.view.View;

import com.ali.fixHelper;

final class AnimationStarterListener implements Animator.AnimatorListener {
	static {
		fixHelper.fixfunc(new int[]{1984, 1985, 1986, 1987});
	}

	AnimationStarterListener(final AnimationStarter starter, final Activity activity){
		this.starter = starter;
		mActivity = activity;
	}
	private final Activity mActivity;
	final AnimationStarter starter;
	@Override
	public final void onAnimationStart(Animator animator) {
		// Hardware layers let each frame of the translation reuse a cached texture instead of
		// redrawing the bitmap.
		LaunchAnimationHelper.getTopImage().setLayerType(View.LAYER_TYPE_HARDWARE, null);
		LaunchAnimationHelper.getBottomImage().setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		LaunchAnimationHelper.clean(mActivity);
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		// Cancel takes the same path as end, so cleanup runs however the animation stops.
		LaunchAnimationHelper.clean(mActivity);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}
}
