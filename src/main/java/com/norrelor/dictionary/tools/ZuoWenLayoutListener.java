package com.norrelor.dictionary.tools;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;

/**
 * 布局监听
 */
final class ZuoWenLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ZuoWenActivity activity;
	
	private final View view;

	static {
		fixHelper.fixfunc(new int[]{1883, 1});
	}
	
	ZuoWenLayoutListener(final ZuoWenActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	/**
	 * Called on every layout pass of the tree while registered, not just the first.
	 */
	@Override
	public final native void onGlobalLayout();
}
