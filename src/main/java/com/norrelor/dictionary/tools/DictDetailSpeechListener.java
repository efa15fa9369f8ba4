/*
 * Speech callbacks for the detail screen; only completion is acted on, and the progress, pause,
 * resume, buffer and event callbacks are left empty.
 */
package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
* 朗读监听
*/
final class DictDetailSpeechListener implements SynthesizerListener {

	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{318, 319, 320, 321, 322, 323, 324});
	}
	
	DictDetailSpeechListener(final DictDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onSpeakBegin() {
	}

	@Override
	public final void onSpeakPaused() {
	}

	@Override
	public final void onSpeakResumed() {
	}

	@Override
	public final void onSpeakProgress(int percent, int beginPos, int endPos) {
	}

	@Override
	public final void onCompleted(SpeechError error) {
		// A null error means speaking ended normally and nothing is shown. Otherwise the error's
		// plain description appears in a short toast over the activity.
		if (error != null) {
			Toast.makeText(activity, error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public final void onBufferProgress(int percent, int beginPos, int endPos, String info) {
	}

}
