package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler created once per InputFragment and held as fieldClickListener.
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
	public native void onClick(View v);
	
}
