package com.norrelor.dictionary.tools;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;

/**
 * 布局监听
 */
final class DictMultiLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final DictMultiActivity activity;
	
	private final View view;

	static {
		fixHelper.fixfunc(new int[]{20, 1});
	}
	
	DictMultiLayoutListener(final DictMultiActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	/**
	 * Fires on every global layout while registered; work here repeats unless the listener removes
	 * itself.
	 */
	@Override
	public final native void onGlobalLayout();
}
