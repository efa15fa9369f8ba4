package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;
import com.norrelor.app.util.CommonUtils;

/**
 * Click handler tied to one MatchFragment through its final owner field.
 */
final class MatchClickListener implements View.OnClickListener {
	final MatchFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1600, 1});
	}

	MatchClickListener(MatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		String text = MatchFragment.getInputText(owner).getText().toString().trim();
		if (text.length() == 0) {
			return;
		}
		CommonUtils.hideKeyboard(owner.getActivity());
		MatchFragment.getHelper(owner).send(text, MatchFragment.getModeKey(owner), 0);
	}
}
