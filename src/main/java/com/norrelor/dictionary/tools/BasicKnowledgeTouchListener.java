package com.norrelor.dictionary.tools;

import android.view.MotionEvent;
import android.view.View;

import com.ali.fixHelper;

/**触摸监听*/
final class BasicKnowledgeTouchListener implements View.OnTouchListener {
	/**
	 * Activity this touch listener reports to; set once and never replaced.
	 */
	final BasicKnowledgeActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 705, 1 });
	}

	BasicKnowledgeTouchListener(BasicKnowledgeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native boolean onTouch(View v, MotionEvent event);

}
