/*
 * Retry handler for the not-found view: a click passes the fragment's activity, and that
 * activity's current query, to DictDetailActivity's access$3700.
 */
package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
* 点击监听
*/
final class DictDetailPageRetryClickListener implements android.view.View.OnClickListener {
	
	final DictDetailPageFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{497, 1});
	}
	
	DictDetailPageRetryClickListener(final DictDetailPageFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View v) {
		DictDetailActivity.access$3700(fragment.activity, fragment.activity.query);
	}
	
}
