/*
 * Receives callbacks from the speech synthesizer that playAudio starts. Only completion is acted
 * on; every other callback is empty. A completion that carries an error shows its error code in a
 * short toast, as playAudio does when speaking fails to start.
 */
package com.norrelor.lmkz.image;

import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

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
	public final void onBufferProgress(int percent, int beginPos, int endPos, String info)
	{
	}
	
	@Override
	public final void onCompleted(SpeechError error)
	{
		// A null error means no failure was reported, and nothing is shown.
		if (error != null)
		{
			Toast.makeText(activity, "\u8bed\u97f3\u5408\u6210\u5931\u8d25,\u9519\u8bef\u7801: " + error.getErrorCode(), Toast.LENGTH_SHORT).show();
		}
	}
	
	@Override
	public final void onEvent(int eventType, int arg1, int arg2, Bundle obj)
	{
	}
	
	@Override
	public final void onSpeakBegin()
	{
	}
	
	@Override
	public final void onSpeakPaused()
	{
	}
	
	@Override
	public final void onSpeakProgress(int percent, int beginPos, int endPos)
	{
	}
	
	@Override
	public final void onSpeakResumed()
	{
	}
}
