package com.norrelor.lmkz.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.ali.fixHelper;

/**
 * 文本输入监听。
 */
final class SpeechTextWatcher implements TextWatcher {
	/**
	 * Fragment whose text input this watcher serves. It is set once in the constructor and never
	 * reassigned.
	 */
	final SpeechFragment2 owner;

	static {
		fixHelper.fixfunc(new int[]{1499, 1500, 1501});
	}

	SpeechTextWatcher(SpeechFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		SpeechFragment2.getSpeakButton(owner).setEnabled(s.toString().trim().length() > 0);
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
