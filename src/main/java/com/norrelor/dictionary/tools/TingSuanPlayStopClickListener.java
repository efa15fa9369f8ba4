package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
 * 点击监听
 */
final class TingSuanPlayStopClickListener implements android.view.View.OnClickListener {

	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{64, 1});
	}
	
	TingSuanPlayStopClickListener(final TingSuanPlayActivity activity) {
		this.activity = activity;
	}

	/**
	 * Runs on the UI thread each time the bound view is clicked.
	 */
	@Override
	public final native void onClick(View v);
}
