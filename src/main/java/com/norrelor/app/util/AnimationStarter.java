package com.norrelor.app.util;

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
	public final native void run();
}
