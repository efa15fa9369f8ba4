package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**按钮监听*/
final class AboutClickListener implements View.OnClickListener {
	/**
	 * Fragment this listener handles clicks for, fixed at construction.
	 */
	final AboutFragment fragment;

	static {
		fixHelper.fixfunc(new int[] { 671, 1 });
	}

	AboutClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final native void onClick(View v);

}
