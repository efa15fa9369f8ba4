package com.norrelor.lmkz.ui;

import android.os.Bundle;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * 朗读事件处理。
 */
final class SpeechSynthesizerListener implements SynthesizerListener {
	final SpeechFragment2 owner;

	static {
		fixHelper.fixfunc(new int[]{1588, 1589, 1590, 1591, 1592, 1593, 1594});
	}

	/**
	 * Created once per SpeechFragment2 as its synthesizerListener field. Every synthesis callback
	 * for that fragment arrives here, with owner giving access to it.
	 */
	SpeechSynthesizerListener(SpeechFragment2 owner) {
		this.owner = owner;
	}

	@Override
	public final native void onBufferProgress(int percent, int beginPos, int endPos, String info);

	@Override
	public final native void onCompleted(SpeechError error);

	@Override
	public final native void onEvent(int eventType, int arg1, int arg2, Bundle obj);

	@Override
	public final native void onSpeakBegin();

	@Override
	public final native void onSpeakPaused();

	@Override
	public final native void onSpeakProgress(int percent, int beginPos, int endPos);

	@Override
	public final native void onSpeakResumed();
}
