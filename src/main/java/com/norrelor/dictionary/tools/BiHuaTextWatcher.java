package com.norrelor.dictionary.tools;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * Keeps the view from BiHuaActivity.access$2100 enabled only while access$2000 holds, checked
 * again after every text change; the other two hooks do nothing.
 */
final class BiHuaTextWatcher implements TextWatcher {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1630, 1631, 1632 });
	}

	BiHuaTextWatcher(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		BiHuaActivity.access$2100(activity).setEnabled(BiHuaActivity.access$2000(activity));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start,
			int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start,
			int before, int count) {
	}

}
