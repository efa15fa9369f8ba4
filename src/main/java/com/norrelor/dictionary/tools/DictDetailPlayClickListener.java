/*
 * Toggles speech on the detail screen. A click stops the activity's synthesizer while it is
 * speaking. Otherwise it starts speaking the text from access$5000 with the listener from
 * access$5100, and does nothing when that text is null.
 */
package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;

/**
* 点击监听
*/
final class DictDetailPlayClickListener implements android.view.View.OnClickListener {
	
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{352, 1});
	}
	
	DictDetailPlayClickListener(final DictDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		SpeechSynthesizer synthesizer = DictDetailActivity.access$4900(activity);
		if (synthesizer.isSpeaking()) {
			synthesizer.stopSpeaking();
		} else if (DictDetailActivity.access$5000(activity) != null) {
			synthesizer.startSpeaking(DictDetailActivity.access$5000(activity), DictDetailActivity.access$5100(activity));
		}
	}
	
}
