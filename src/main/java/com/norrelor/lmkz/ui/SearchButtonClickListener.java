/*
 * Sends the trimmed input to the host with the "word" tag and index 0, after hiding the keyboard.
 * Blank input is ignored silently, with no prompt, unlike in GradeClickListener.
 */
package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;
import com.norrelor.app.util.CommonUtils;

final class SearchButtonClickListener implements View.OnClickListener {

	final SearchInputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1636, 1});
	}

	SearchButtonClickListener(SearchInputFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		String text = SearchInputFragment.getInputText(owner).getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		CommonUtils.hideKeyboard(owner.getActivity());
		SearchInputFragment.getHelper(owner).send(text, "word", 0);
	}

}
