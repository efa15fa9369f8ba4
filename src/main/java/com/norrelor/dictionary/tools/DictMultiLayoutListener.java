/*
 * On each layout pass of the multi-source screen, tells the page held by DictMultiHandler whether
 * the soft keyboard is up.
 */
package com.norrelor.dictionary.tools;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;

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
	
	@Override
	public final void onGlobalLayout() {
		Rect frame = new Rect();
		view.getWindowVisibleDisplayFrame(frame);
		int height = view.getRootView().getHeight();
		LifecycleListener page = ((DictMultiHandler) activity.uiHandler).currentPage;
		if (page != null) {
			// Up means the visible frame's bottom is over a quarter of the root height short of
			// it: height 1600 and bottom 1000 give 600 > 400.
			page.onKeyboardShown(height - frame.bottom > height / 4);
		}
	}
}
