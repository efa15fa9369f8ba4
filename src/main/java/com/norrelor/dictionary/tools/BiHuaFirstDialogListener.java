package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Dialog button handler; 'which' names the pressed button, such as BUTTON_POSITIVE.
 */
final class BiHuaFirstDialogListener implements
		android.content.DialogInterface.OnClickListener {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1561, 1 });
	}

	BiHuaFirstDialogListener(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void onClick(DialogInterface dialog, int which);

}
