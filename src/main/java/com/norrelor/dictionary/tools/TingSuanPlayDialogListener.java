/*
 * Dialog buttons for the play screen: the positive button calls access$3100, as the play click
 * listener does, and any other button closes the activity with finish().
 */
package com.norrelor.dictionary.tools;

import android.content.DialogInterface;

import com.ali.fixHelper;

/**
 * 对话框监听
 */
final class TingSuanPlayDialogListener implements DialogInterface.OnClickListener {

	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{84, 1});
	}

	TingSuanPlayDialogListener(final TingSuanPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			TingSuanPlayActivity.access$3100(activity);
		} else {
			activity.finish();
		}
	}
}
