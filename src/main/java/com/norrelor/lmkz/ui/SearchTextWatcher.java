/*
 * Keeps the query button's enabled state in step with the input field; of its callbacks, only
 * afterTextChanged does anything.
 */
package com.norrelor.lmkz.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

final class SearchTextWatcher implements TextWatcher {

	final SearchInputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1627, 1628, 1629});
	}
	
	SearchTextWatcher(SearchInputFragment f) {
		owner = f;
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Enabled only when the trimmed text is non-empty, e.g. " a " enables it and "   "
		// disables it. This runs after every edit.
		SearchInputFragment.getConfirmButton(owner).setEnabled(s.toString().trim().length() > 0);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
