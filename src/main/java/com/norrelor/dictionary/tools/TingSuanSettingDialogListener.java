/*
 * Calls the settings activity's access$200 for any dialog button, without checking which one was
 * pressed.
 */
package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * 对话框监听
 */
final class TingSuanSettingDialogListener implements DialogInterface.OnClickListener {

	final TingSuanSettingActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1894, 1});
	}

	TingSuanSettingDialogListener(final TingSuanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		TingSuanSettingActivity.access$200(activity);
	}
}
