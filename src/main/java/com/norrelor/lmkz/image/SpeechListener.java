package com.norrelor.lmkz.image;

import android.os.Bundle;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

/**
 * Receives synthesizer callbacks for text passed to startSpeaking in playAudio. One instance per
 * activity is reused for every utterance, so callbacks from different pages arrive on the same
 * object.
 */
final class SpeechListener implements SynthesizerListener
{
	static
	{
		fixHelper.fixfunc(new int[] {
				531, 532, 533, 534, 535, 536, 537
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	SpeechListener(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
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
