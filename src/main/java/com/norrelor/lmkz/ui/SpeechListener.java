package com.norrelor.lmkz.ui;

import android.os.Bundle;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Speech synthesis callbacks for the SpeechFragment passed in. Every callback is native.
 */
final class SpeechListener implements SynthesizerListener {
	
	final SpeechFragment owner;

	static {
		// Runs once at class load, before any native callback here can run.
		fixHelper.fixfunc(new int[]{1292, 1293, 1294, 1295, 1296, 1297, 1298});
	}
	
	SpeechListener(SpeechFragment f) {
		owner = f;
	}

	@Override
	public native void onSpeakBegin();
	@Override
	public native void onSpeakPaused();
	@Override
	public native void onSpeakProgress(int percent, int beginPos, int endPos);
	@Override
	public native void onSpeakResumed();
	@Override
	public native void onBufferProgress(int percent, int beginPos, int endPos, String info);
	@Override
	public native void onCompleted(SpeechError error);
	@Override
	public native void onEvent(int eventType, int arg1, int arg2, Bundle obj);

}
