/*
 * Handles a tap on a candidate row. It strips spaces from the row's text, passes the result to
 * appendCondition, then dismisses the fragment's most recent candidate dialog. The tapped view
 * must be a TextView.
 */
package com.norrelor.lmkz.ui;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Click handler created once per InputFragment and held as candidateClickListener.
 */
final class FieldClickListener implements View.OnClickListener {
	
	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1399, 1});
	}
	
	FieldClickListener(InputFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		InputFragment.appendCondition(owner, ((TextView) v).getText().toString().replace(" ", ""));
		InputFragment.getDialog(owner).dismiss();
	}
	
}
