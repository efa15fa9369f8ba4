package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

/**
 * Second click handler of SpeechFragment2, kept apart from SpeechClickListener. It has its own
 * final owner.
 */
final class SpeechPauseListener implements View.OnClickListener {
	final SpeechFragment2 owner;

	static {
		fixHelper.fixfunc(new int[]{1596, 1});
	}

	SpeechPauseListener(SpeechFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public final native void onClick(View view);
}
