/*
 * Dialog click listener that keeps a CommonUtils instance for its native onClick handler;
 * fixHelper.fixfunc runs once when the class loads.
 */
package com.norrelor.app.util;

import android.content.DialogInterface;

import com.ali.fixHelper;

final class CommonUtilsClickListener implements DialogInterface.OnClickListener {
	final CommonUtils commonUtils;

	static {
		fixHelper.fixfunc(new int[]{961, 1});
	}

	CommonUtilsClickListener(final CommonUtils commonUtils) {
		this.commonUtils = commonUtils;
	}

	@Override
	public final native void onClick(final DialogInterface dialogInterface, final int which);
}
