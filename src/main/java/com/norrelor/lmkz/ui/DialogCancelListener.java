/*
 * Negative-button handler for the list dialog built by QuizFragment.showListDialog; it only
 * dismisses the dialog and leaves every stored selection unchanged.
 */
package com.norrelor.lmkz.ui;

import android.content.DialogInterface;

import com.ali.fixHelper;

final class DialogCancelListener implements android.content.DialogInterface.OnClickListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 1895, 1 });
	}

	DialogCancelListener(QuizFragment parent)
	{
		quiz = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
	final QuizFragment quiz;
}
