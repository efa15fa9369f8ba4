package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;
import com.norrelor.app.util.CommonUtils;

/**点击事件监听器*/
final class BiHuaClickListener implements View.OnClickListener {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1637, 1 });
	}

	BiHuaClickListener(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// The same check that BiHuaTextWatcher uses to enable the button is made again here.
		if (BiHuaActivity.access$2000(activity)) {
			CommonUtils.hideKeyboard(activity);
			BiHuaActivity.access$300(activity);
			BiHuaActivity.access$900(activity, "request");
		}
	}

}
