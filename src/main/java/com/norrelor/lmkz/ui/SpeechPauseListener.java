package com.norrelor.lmkz.ui;

import android.view.View;
import android.widget.Button;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;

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
	public final void onClick(View view) {
		SpeechSynthesizer synthesizer = SpeechFragment2.getSynthesizer(owner);
		if (!synthesizer.isSpeaking()) {
			return;
		}
		if (SpeechFragment2.isSpeaking(owner)) {
			synthesizer.pauseSpeaking();
			((Button) view).setText("继续");
		} else {
			synthesizer.resumeSpeaking();
			((Button) view).setText("暂停");
		}
	}
}
