/*
 * Dismisses the prompt dialog when its positive button is tapped. InputFragment.showPrompt
 * attaches it to every prompt it shows.
 */
package com.norrelor.lmkz.ui;

import android.content.DialogInterface;

import com.ali.fixHelper;

final class DialogPositiveListener implements DialogInterface.OnClickListener {

	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1470, 1});
	}

	DialogPositiveListener(InputFragment f) {
		owner = f;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
