package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * A dialog button that only dismisses the dialog, with no retry, unlike BiHuaFirstDialogListener.
 */
final class BiHuaSecondDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1585, 1 });
	}

	BiHuaSecondDialogListener(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
