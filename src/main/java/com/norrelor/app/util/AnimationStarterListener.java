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
		runnable = starter;
		mActivity = activity;
	}
	private final Activity mActivity;
	final AnimationStarter runnable;
	@Override
	public final void onAnimationStart(Animator animator) {
		LaunchAnimationHelper.getLeftImage().setLayerType(View.LAYER_TYPE_HARDWARE, null);
		LaunchAnimationHelper.getRightImage().setLayerType(View.LAYER_TYPE_HARDWARE, null);
	}

	@Override
	public final void onAnimationEnd(Animator animator) {
		LaunchAnimationHelper.clean(mActivity);
	}

	@Override
	public final void onAnimationCancel(Animator animator) {
		LaunchAnimationHelper.clean(mActivity);
	}

	@Override
	public final void onAnimationRepeat(Animator animator) {
	}
}
