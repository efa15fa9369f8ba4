package com.norrelor.dictionary.tools;

import android.view.View;
import android.view.animation.Animation;

import com.ali.fixHelper;

/**动画监听*/
final class BasicKnowledgeAnimationListener implements Animation.AnimationListener {
	final BasicKnowledgeActivity activity;
	private View view;

	static {
		fixHelper.fixfunc(new int[] { 1677, 1678, 1679 });
	}
	
	public BasicKnowledgeAnimationListener(BasicKnowledgeActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The flag is read when the fade ends, so a toggle made during the fade decides the final
		// state.
		view.setVisibility(BasicKnowledgeActivity.access$3200(activity) ? View.VISIBLE : View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
