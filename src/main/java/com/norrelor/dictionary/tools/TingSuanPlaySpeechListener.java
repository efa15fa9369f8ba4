/*
 * Reacts only to the end of speaking on the play screen; the other callbacks are empty. Without an
 * error, it builds a RecordTask from three activity members and schedules the activity's task at
 * zero delay. With an error, it toasts the description and sends message 1 to the handler from
 * access$4500.
 */
package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;
import com.norrelor.lmkz.audio.RecordTask;

import java.io.File;
import java.util.concurrent.TimeUnit;

/**
 * 朗读监听
 */
final class TingSuanPlaySpeechListener implements SynthesizerListener {
	
	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{112, 113, 114, 115, 116, 117, 118});
	}
	
	TingSuanPlaySpeechListener(final TingSuanPlayActivity activity) {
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

	/**
	 * The question is in the file: its PCM plays through the audio player, which then tells the handler.
	 */
	@Override
	public final void onCompleted(SpeechError error) {
		if (error == null) {
			// The order matters: the cache file value is set first, then the RecordTask that uses
			// the activity's members is stored, and only then is the task scheduled. The future is
			// stored through access$3400, as for the handler's delayed step.
			TingSuanPlayActivity.access$3500(activity, TingSuanPlayActivity.access$3600(new File(activity.getCacheDir(), "tingsuan.pcm").getPath()));
			TingSuanPlayActivity.access$3200(activity, new RecordTask(TingSuanPlayActivity.access$4400(activity),
					TingSuanPlayActivity.access$4500(activity), TingSuanPlayActivity.access$4600(activity)));
			TingSuanPlayActivity.access$3400(activity, TingSuanPlayActivity.access$4300(activity)
					.schedule(TingSuanPlayActivity.access$4200(activity), 0, TimeUnit.MILLISECONDS));
		} else {
			Toast.makeText(activity, error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
			TingSuanPlayActivity.access$4500(activity).sendEmptyMessage(1);
		}
	}

	@Override
	public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public final void onBufferProgress(int percent, int beginPos, int endPos, String info) {
	}

}
