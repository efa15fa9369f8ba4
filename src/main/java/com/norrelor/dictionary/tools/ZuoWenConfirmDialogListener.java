/*
 * Confirm button: dismisses the dialog first, then passes the activity's access$4000 runnable to
 * execute on the object from access$3900.
 */
package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * 对话框监听
 */
final class ZuoWenConfirmDialogListener implements DialogInterface.OnClickListener {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1713, 1});
	}

	ZuoWenConfirmDialogListener(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ZuoWenActivity.access$3900(activity).execute(ZuoWenActivity.access$4000(activity));
	}
}
