package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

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
	public final native void onClick(View view);
}
