/*
 * Tracks the soft keyboard on the YinBiao screen and acts only when its state flips. It stores the
 * new state through access$3000, and when the keyboard goes away it passes the trimmed text of the
 * access$3100 view to access$3200.
 */
package com.norrelor.dictionary.tools;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ali.fixHelper;

/**
 * 布局监听
 */
final class YinBiaoLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final YinBiaoActivity activity;
	
	private final View view;

	static {
		fixHelper.fixfunc(new int[]{1923, 1});
	}
	
	YinBiaoLayoutListener(final YinBiaoActivity activity, View view) {
		this.activity = activity;
		this.view = view;
	}
	
	@Override
	public final void onGlobalLayout() {
		// The keyboard is taken as shown while it covers more than a quarter of the window.
		int height = view.getRootView().getHeight();
		// The watched view's own height is compared with the root's: root 1920 and view 1200 give
		// 720 > 480, so the keyboard counts as shown.
		boolean shown = height - view.getHeight() > height / 4;
		if (shown == YinBiaoActivity.access$2900(activity)) return;
		YinBiaoActivity.access$3000(activity, shown);
		if (!shown) YinBiaoActivity.access$3200(activity, YinBiaoActivity.access$3100(activity).getText().toString().trim());
	}
}
