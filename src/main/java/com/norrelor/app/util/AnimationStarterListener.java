package com.norrelor.app.util;

import android.animation.Animator;
import android.app.Activity;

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
	public final native void onAnimationStart(Animator animator);

	@Override
	public final native void onAnimationEnd(Animator animator);

	@Override
	public final native void onAnimationCancel(Animator animator);

	@Override
	public final native void onAnimationRepeat(Animator animator);
}
