package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**点击事件监听器*/
final class BiHuaClickListener implements View.OnClickListener {
	/**
	 * Activity this click listener acts on; fixed at construction.
	 */
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1637, 1 });
	}

	BiHuaClickListener(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void onClick(View v);

}
