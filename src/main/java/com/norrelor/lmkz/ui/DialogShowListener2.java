/*
 * Show listener that showCandidateDialog attaches to the candidate dialog. Its onShow does
 * nothing, so showing has no extra effect.
 */
package com.norrelor.lmkz.ui;

import android.content.DialogInterface;

import com.ali.fixHelper;

final class DialogShowListener2 implements DialogInterface.OnShowListener {
	
	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1476, 1});
	}

	DialogShowListener2(InputFragment f) {
		owner = f;
	}

	@Override
	public void onShow(DialogInterface dialog) {
	}

}
