/*
 * Search button handler. It trims the title text, and if the result is empty it shows a prompt and
 * stops. Otherwise it hides the keyboard and sends the text, with any conditions in parentheses,
 * using the "search" tag and index 0.
 */
package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;
import com.norrelor.app.util.CommonUtils;

/**
 * Click handler created once per InputFragment and held as searchClickListener.
 */
final class GradeClickListener implements View.OnClickListener {

	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1435, 1});
	}
	
	GradeClickListener(InputFragment f) {
		owner = f;
	}
	
	@Override
	public void onClick(View v) {
		String text = InputFragment.getInputText(owner).getText().toString().trim();
		if (text.length() == 0) {
			InputFragment.showPrompt(owner, v.getContext(), "请输入作文题目");
			return;
		}
		CommonUtils.hideKeyboard(owner.getActivity());
		InputFragment.getHelper(owner).send(text, "search", 0);
	}

}
