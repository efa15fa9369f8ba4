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

	AnimationStarter(final TimeInterpolator i, final Activity activity){
		interpolator = i;
		duration = 1000;
		mActivity = activity;
	}
	private final Activity mActivity;
	@Override
	public final void run() {
		// 上半幅向上、下半幅向下移出屏幕
		final AnimatorSet set = new AnimatorSet();
		set.playTogether(ObjectAnimator.ofFloat(LaunchAnimationHelper.getLeftImage(), "translationY", 0,
				-LaunchAnimationHelper.getLeftImage().getLayoutParams().height),
				ObjectAnimator.ofFloat(LaunchAnimationHelper.getRightImage(), "translationY", 0,
						LaunchAnimationHelper.getRightImage().getLayoutParams().height));
		set.setDuration(duration);
		set.setInterpolator(interpolator);
		set.addListener(new AnimationStarterListener(this, mActivity));
		LaunchAnimationHelper.setAnimatorSet(set);
		set.start();
	}
}
