/*
 * A dialog click listener that keeps a CommonUtils instance and an Activity for its native onClick
 * handler; the static block calls fixHelper.fixfunc once when the class loads.
 */
package com.norrelor.app.util;

import android.app.Activity;
import android.content.DialogInterface;

import com.ali.fixHelper;

final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
	final CommonUtils commonUtils;

	static {
		fixHelper.fixfunc(new int[]{999, 1});
	}

	ActivityDialogClickListener(final CommonUtils commonUtils, final Activity activity) {
		this.commonUtils = commonUtils;
		mActivity = activity;
	}

	private final Activity mActivity;

	@Override
	public final native void onClick(final DialogInterface dialogInterface, final int which);
}
