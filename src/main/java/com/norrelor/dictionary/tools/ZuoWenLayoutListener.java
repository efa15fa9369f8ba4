/*
 * Tracks the soft keyboard on the ZuoWen screen; only when its state flips does it store the new
 * state and tell the handler's current page.
 */
package com.norrelor.dictionary.tools;

import android.graphics.Rect;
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
	
	@Override
	public final void onGlobalLayout() {
		Rect frame = new Rect();
		view.getWindowVisibleDisplayFrame(frame);
		int height = view.getRootView().getHeight();
		// The keyboard takes more than a quarter of the screen.
		boolean shown = height - frame.bottom > height / 4;
		// Comparing with the stored state stops repeated layout passes from notifying the page
		// again; currentPage must be set by the time this runs.
		if (shown != ZuoWenActivity.access$3700(activity)) {
			ZuoWenActivity.access$3800(activity, shown);
			((ZuoWenHandler) activity.uiHandler).currentPage.onKeyboardShown(shown);
		}
	}
}
