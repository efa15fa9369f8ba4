package com.norrelor.lmkz.ui;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * Negative-button handler of the candidate dialog. A tap on a row or onDestroy also closes it.
 */
final class DialogNegativeListener implements DialogInterface.OnClickListener {
	
	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1443, 1});
	}

	DialogNegativeListener(InputFragment f) {
		owner = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
