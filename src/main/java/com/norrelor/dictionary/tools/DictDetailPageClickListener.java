/*
 * Holds the DictDetailPageFragment it was made for; onClick is declared native, so its behaviour
 * is not written in Java.
 */
package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
* 点击监听
*/
final class DictDetailPageClickListener implements android.view.View.OnClickListener {
	
	final DictDetailPageFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{373, 1});
	}
	
	DictDetailPageClickListener(final DictDetailPageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final native void onClick(View v);
	
}
