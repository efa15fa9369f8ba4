/*
 * Click handler bound to a ScrollTabFragment. Its onClick is declared native, so the handling runs
 * in native code.
 */
package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

final class PanelCloseClickListener implements View.OnClickListener {
	
	final ScrollTabFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1342, 1});
	}

	PanelCloseClickListener(ScrollTabFragment f) {
		owner = f;
	}

	@Override
	public native void onClick(View v);

}
