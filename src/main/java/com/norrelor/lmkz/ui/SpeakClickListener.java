/*
 * On tap, starts speaking the owner's current word with the owner's synthesizer and listener. If
 * there is no current word, the tap does nothing.
 */
package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

final class SpeakClickListener implements View.OnClickListener {

	final SpeechFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1291, 1});
	}

	SpeakClickListener(SpeechFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		if (SpeechFragment.getCurrentWord(owner) != null) {
			SpeechFragment.getSynthesizer(owner).startSpeaking(SpeechFragment.getCurrentWord(owner), SpeechFragment.getSynthListener(owner));
		}
	}

}
