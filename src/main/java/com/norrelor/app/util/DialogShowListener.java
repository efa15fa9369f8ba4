/*
 * OnShowListener that keeps a CommonUtils instance, the AlertDialog and a float scale for its
 * native onShow handler; fixHelper.fixfunc runs when the class loads.
 */
package com.norrelor.app.util;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.ali.fixHelper;

final class DialogShowListener implements DialogInterface.OnShowListener {
	final CommonUtils commonUtils;

	static {
		fixHelper.fixfunc(new int[]{813, 1});
	}

	DialogShowListener(final CommonUtils commonUtils, final AlertDialog dialog, final float scale) {
		this.commonUtils = commonUtils;
		alertDialog = dialog;
		density = scale;
	}

	private final float density;
	private final AlertDialog alertDialog;

	@Override
	public final native void onShow(final DialogInterface dialog);
}
