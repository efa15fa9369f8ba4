package com.norrelor.lmkz.ui;

import android.view.View;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;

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
	public final void onClick(View view) {
		SpeechSynthesizer synthesizer = SpeechFragment2.getSynthesizer(owner);
		if (synthesizer.isSpeaking()) {
			synthesizer.stopSpeaking();
			SpeechFragment2.getSynthesizerListener(owner).onCompleted(null);
			return;
		}
		int code = synthesizer.startSpeaking(SpeechFragment2.getInputText(owner).getText().toString(), SpeechFragment2.getSynthesizerListener(owner));
		if (code != 0) {
			Toast.makeText(view.getContext(), "朗读失败，错误码：" + code, Toast.LENGTH_SHORT).show();
		}
	}
}
