/*
 * Runnable that slides two launch images off screen. The image from
 * LaunchAnimationHelper.getTopImage() moves up and the bottom image moves down, each by its own
 * layout height, over 1000 ms with the given interpolator. The AnimatorSet is registered with
 * LaunchAnimationHelper before it starts, and AnimationStarterListener receives the Activity for
 * cleanup.
 */
package com.norrelor.app.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.Activity;

import com.ali.fixHelper;

final class AnimationStarter implements Runnable{
	private final TimeInterpolator interpolator;
	private final int duration;

	static {
		fixHelper.fixfunc(new int[]{2040, 1});
	}

	AnimationStarter(final TimeInterpolator interpolator, final Activity activity){
		this.interpolator = interpolator;
		duration = 1000;
		mActivity = activity;
	}
	private final Activity mActivity;
	@Override
	public final void run() {
		// 上半幅向上、下半幅向下移出屏幕
		final AnimatorSet set = new AnimatorSet();
		// The distances come from getLayoutParams().height, so each image's layout params must
		// carry its pixel height when this runs.
		set.playTogether(ObjectAnimator.ofFloat(LaunchAnimationHelper.getTopImage(), "translationY", 0,
				-LaunchAnimationHelper.getTopImage().getLayoutParams().height),
				ObjectAnimator.ofFloat(LaunchAnimationHelper.getBottomImage(), "translationY", 0,
						LaunchAnimationHelper.getBottomImage().getLayoutParams().height));
		set.setDuration(duration);
		set.setInterpolator(interpolator);
		set.addListener(new AnimationStarterListener(this, mActivity));
		// The set is stored before start() so that LaunchAnimationHelper can reach it while it
		// runs.
		LaunchAnimationHelper.setAnimatorSet(set);
		set.start();
	}
}
