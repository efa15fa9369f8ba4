/*
 * Handles the end of speech synthesis for a SpeechFragment; only onCompleted acts, and every other
 * callback is empty. A finished word is added to the fragment's completed list, the list is
 * re-sorted with the fragment's comparator, and the count label is updated.
 */
package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SynthesizerListener;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Speech synthesis callbacks for the SpeechFragment passed in.
 */
final class SpeechListener implements SynthesizerListener {
	
	final SpeechFragment owner;

	static {
		// Runs once at class load, before any callback here can run.
		fixHelper.fixfunc(new int[]{1292, 1293, 1294, 1295, 1296, 1297, 1298});
	}
	
	SpeechListener(SpeechFragment f) {
		owner = f;
	}

	@Override
	public void onSpeakBegin() {
	}
	@Override
	public void onSpeakPaused() {
	}
	@Override
	public void onSpeakProgress(int percent, int beginPos, int endPos) {
	}
	@Override
	public void onSpeakResumed() {
	}
	@Override
	public void onBufferProgress(int percent, int beginPos, int endPos, String info) {
	}
	@Override
	public void onCompleted(SpeechError error) {
		// On an error, the plain description is shown as a short toast and the word is not
		// recorded.
		if (error != null) {
			Toast.makeText(owner.getActivity(), error.getPlainDescription(true), Toast.LENGTH_SHORT).show();
			return;
		}
		// 读完的字词按顺序记下
		ArrayList words = SpeechFragment.getCompletedWords(owner);
		// A word already in the list is skipped, so speaking it twice leaves the count unchanged.
		if (SpeechFragment.getCurrentWord(owner) != null && !words.contains(SpeechFragment.getCurrentWord(owner))) {
			words.add(SpeechFragment.getCurrentWord(owner));
			Collections.sort(words, SpeechFragment.getComparator(owner));
			SpeechFragment.getCountText(owner).setText("已读" + words.size() + "个");
		}
	}
	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
	}

}
