package com.norrelor.lmkz.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * 用户输入监听。
 */
final class MatchTextWatcher implements TextWatcher {
	/**
	 * Fragment whose input this watcher serves. It is set once in the constructor and never
	 * reassigned.
	 */
	final MatchFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1690, 1691, 1692});
	}

	MatchTextWatcher(MatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		MatchFragment.getSearchButton(owner).setEnabled(s.toString().trim().length() > 0);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
