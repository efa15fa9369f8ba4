/*
 * Dismisses the dialog whichever button is pressed, with no further effect on the ZuoWen screen.
 */
package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * 对话框监听
 */
final class ZuoWenDialogListener implements DialogInterface.OnClickListener {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1953, 1});
	}

	ZuoWenDialogListener(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
