package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
* 点击监听
*/
final class DictDetailPlayClickListener implements android.view.View.OnClickListener {
	
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{352, 1});
	}
	
	DictDetailPlayClickListener(final DictDetailActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Runs on the UI thread; v is the view that was clicked.
	 */
	@Override
	public final native void onClick(View v);
	
}
