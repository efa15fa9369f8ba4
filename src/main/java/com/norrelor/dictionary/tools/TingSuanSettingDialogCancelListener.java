/*
 * Dismisses the dialog, whichever button was pressed, and changes nothing else on the settings
 * screen.
 */
package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * 对话框监听
 */
final class TingSuanSettingDialogCancelListener implements DialogInterface.OnClickListener {

	final TingSuanSettingActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1920, 1});
	}

	TingSuanSettingDialogCancelListener(final TingSuanSettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
