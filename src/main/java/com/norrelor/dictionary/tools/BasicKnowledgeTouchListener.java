package com.norrelor.dictionary.tools;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;

import com.ali.fixHelper;

/**触摸监听*/
final class BasicKnowledgeTouchListener implements View.OnTouchListener {
	final BasicKnowledgeActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 705, 1 });
	}

	BasicKnowledgeTouchListener(BasicKnowledgeActivity activity) {
		this.activity = activity;
	}

	/**
	 * A touch fades the title out, or back in; the touch goes on to the page.
	 */
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		// Only ACTION_DOWN toggles, so moves and releases pass through untouched.
		if (event.getAction() != MotionEvent.ACTION_DOWN) return false;
		View view = BasicKnowledgeActivity.access$3100(activity);
		boolean shown = !BasicKnowledgeActivity.access$3200(activity);
		// The new state is stored before the fade starts, so the end listener sees it.
		BasicKnowledgeActivity.access$3300(activity, shown);
		AlphaAnimation animation = shown ? new AlphaAnimation(0.0F, 1.0F) : new AlphaAnimation(1.0F, 0.0F);
		animation.setDuration(300L);
		animation.setAnimationListener(new BasicKnowledgeAnimationListener(activity, view));
		// Making the view visible first lets a fade-in show a view that was GONE.
		view.setVisibility(View.VISIBLE);
		view.startAnimation(animation);
		return false;
	}

}
