package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
* 点击监听
*/
final class DictDetailFavoriteClickListener implements android.view.View.OnClickListener {

    final DictDetailActivity activity;

	static {
		// Runs once at class initialization; if it throws, this class cannot be used afterwards.
		fixHelper.fixfunc(new int[]{286, 1});
	}
	
	DictDetailFavoriteClickListener(final DictDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final native void onClick(View v);

}
