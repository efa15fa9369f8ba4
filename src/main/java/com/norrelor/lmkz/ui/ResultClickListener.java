package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler holding its ResultFragment through a final owner field set in the constructor.
 */
final class ResultClickListener implements View.OnClickListener {

	final ResultFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1537, 1});
	}

	ResultClickListener(ResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View view) {
		ResultFragment.getHelper().send((String) view.getTag(), "detail", 0);
	}
	
}
