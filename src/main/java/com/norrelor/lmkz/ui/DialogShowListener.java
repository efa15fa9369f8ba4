/*
 * Once the QuizFragment list dialog is on screen, sets that class's static shown flag through
 * markDialogShown; the stored fragment reference is not read.
 */
package com.norrelor.lmkz.ui;

import android.content.DialogInterface;

import com.ali.fixHelper;

final class DialogShowListener implements android.content.DialogInterface.OnShowListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 1921, 1 });
	}

	DialogShowListener(QuizFragment parent)
	{
		quiz = parent;
	}

	@Override
	public final void onShow(DialogInterface dialog)
	{
		QuizFragment.markDialogShown();
	}
	final QuizFragment quiz;
}
