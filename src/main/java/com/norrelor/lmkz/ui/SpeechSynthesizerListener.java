package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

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
	public final void onBufferProgress(int percent, int beginPos, int endPos, String info) {
		SpeechFragment2.getProgressBar(owner).setSecondaryProgress(percent);
	}

	@Override
	public final void onCompleted(SpeechError error) {
		SpeechFragment2.setSpeaking(owner, false);
		SpeechFragment2.getSpeakButton(owner).setText("朗读");
		SpeechFragment2.getProgressLayout(owner).setVisibility(View.GONE);
		if (error != null) {
			Toast.makeText(owner.getActivity(), error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

	@Override
	public final void onSpeakBegin() {
		SpeechFragment2.setSpeaking(owner, true);
		SpeechFragment2.getSpeakButton(owner).setText("停止");
		SpeechFragment2.getProgressBar(owner).setProgress(0);
		SpeechFragment2.getStatusText(owner).setText("正在朗读");
		SpeechFragment2.getProgressLayout(owner).setVisibility(View.VISIBLE);
	}

	@Override
	public final void onSpeakPaused() {
		SpeechFragment2.setSpeaking(owner, false);
		SpeechFragment2.getStatusText(owner).setText("已暂停");
	}

	@Override
	public final void onSpeakProgress(int percent, int beginPos, int endPos) {
		SpeechFragment2.getProgressBar(owner).setProgress(percent);
	}

	@Override
	public final void onSpeakResumed() {
		SpeechFragment2.setSpeaking(owner, true);
		SpeechFragment2.getStatusText(owner).setText("正在朗读");
	}
}
