/*
 * Hands every click to TingSuanPlayActivity's access$3100, the same call the dialog's positive
 * button makes.
 */
package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
 * 点击监听
 */
final class TingSuanPlayClickListener implements android.view.View.OnClickListener {
	
	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{77, 1});
	}
	
	TingSuanPlayClickListener(final TingSuanPlayActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		TingSuanPlayActivity.access$3100(activity);
	}
	
}
