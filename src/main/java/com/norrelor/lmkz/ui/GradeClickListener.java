package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler created once per InputFragment and held as gradeClickListener.
 */
final class GradeClickListener implements View.OnClickListener {

	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1435, 1});
	}
	
	GradeClickListener(InputFragment f) {
		owner = f;
	}
	
	@Override
	public native void onClick(View v);

}
