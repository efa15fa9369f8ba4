/*
 * Routes clicks on the settings screen: a click on the view from access$000 calls access$300, and
 * a click on any other view calls access$100.
 */
package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
 * 按钮监听
 */
final class TingSuanSettingClickListener implements android.view.View.OnClickListener {

	final TingSuanSettingActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1907, 1});
	}
	
	TingSuanSettingClickListener(final TingSuanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == TingSuanSettingActivity.access$000(activity)) {
			TingSuanSettingActivity.access$300(activity);
		} else {
			TingSuanSettingActivity.access$100(activity);
		}
	}
}
