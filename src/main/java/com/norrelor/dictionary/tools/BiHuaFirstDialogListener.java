package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * The retry button of the stroke screen's error dialog; it dismisses the dialog and reruns the
 * step that BiHuaActivity.access$1000 names.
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

	// Tries the failed step again: the config, or the character's request.
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// "config" reruns access$800. Any other value goes back to access$900 as the request type,
		// after access$300.
		if ("config".equals(BiHuaActivity.access$1000(activity))) {
			BiHuaActivity.access$800(activity);
		} else {
			BiHuaActivity.access$300(activity);
			BiHuaActivity.access$900(activity, BiHuaActivity.access$1000(activity));
		}
	}

}
