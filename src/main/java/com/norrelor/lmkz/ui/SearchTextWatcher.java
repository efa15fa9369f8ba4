package com.norrelor.lmkz.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Text watcher created once per SearchInputFragment and held as textWatcher.
 */
final class SearchTextWatcher implements TextWatcher {

	final SearchInputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1627, 1628, 1629});
	}
	
	SearchTextWatcher(SearchInputFragment f) {
		owner = f;
	}

	@Override
	public native void afterTextChanged(Editable s);
	@Override
	public native void beforeTextChanged(CharSequence s, int start, int count, int after);
	@Override
	public native void onTextChanged(CharSequence s, int start, int before, int count);

}
