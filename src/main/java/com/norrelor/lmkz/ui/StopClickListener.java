/*
 * On tap, stops speech on the owning SpeechFragment's synthesizer.
 */
package com.norrelor.lmkz.ui;

import android.view.View;

import com.ali.fixHelper;

final class StopClickListener implements View.OnClickListener {
	
	final SpeechFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1287, 1});
	}

	StopClickListener(SpeechFragment f) {
		owner = f;
	}

	@Override
	public void onClick(View v) {
		SpeechFragment.getSynthesizer(owner).stopSpeaking();
	}

}
