package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler bound to one SpeechFragment2 through its final owner field.
 */
final class SpeechClickListener implements View.OnClickListener {
	final SpeechFragment2 owner;

	static {
		fixHelper.fixfunc(new int[]{1510, 1});
	}

	SpeechClickListener(SpeechFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public final native void onClick(View view);
}
