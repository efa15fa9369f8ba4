package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler bound to the SearchInputFragment it was created with.
 */
final class SearchButtonClickListener implements View.OnClickListener {

	final SearchInputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1636, 1});
	}

	SearchButtonClickListener(SearchInputFragment f) {
		owner = f;
	}

	@Override
	public native void onClick(View v);

}
