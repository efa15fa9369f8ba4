/*
 * On each layout pass of the single-source screen, tells the page held by DictMonoHandler whether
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
final class DictMonoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final DictMonoActivity activity;
	
	private final View view;

	static {
		fixHelper.fixfunc(new int[]{166, 1});
	}
	
	DictMonoLayoutListener(final DictMonoActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public final void onGlobalLayout() {
		Rect frame = new Rect();
		view.getWindowVisibleDisplayFrame(frame);
		int height = view.getRootView().getHeight();
		LifecycleListener page = ((DictMonoHandler) activity.uiHandler).currentPage;
		if (page != null) {
			// The keyboard counts as up when the visible frame's bottom is over a quarter of the
			// root height short of it: height 1920 and bottom 1200 give 720 > 480.
			page.onKeyboardShown(height - frame.bottom > height / 4);
		}
	}
}
