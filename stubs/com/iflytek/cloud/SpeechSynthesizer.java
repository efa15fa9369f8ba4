// Stand-in for the iFlytek MSC cloud speech SDK, whose engine speaks through a cloud service that can't be
// had here. startSpeaking answers 0 and reports begin, progress and completion to its listener on the
// main looper; the text spoken is written to the log under the tag "SpeechSynthesizer".
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class SpeechSynthesizer {
	private final HashMap<String, String> params = new HashMap<String, String>();
	private final Handler handler = new Handler(Looper.getMainLooper());
	private SynthesizerListener current;

	public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
		SpeechSynthesizer synthesizer = new SpeechSynthesizer();
		if (listener != null) listener.onInit(0);
		return synthesizer;
	}

	public boolean setParameter(String key, String value) {
		params.put(key, value);
		return true;
	}

	private Runnable completion;

	public int startSpeaking(final String text, final SynthesizerListener listener) {
		stopSpeaking();
		Log.i("SpeechSynthesizer", "speak " + params.get("voice_name") + ": " + text);
		current = listener;
		if (listener == null) return 0;
		handler.post(new Runnable() {
			public void run() {
				listener.onSpeakBegin();
				listener.onBufferProgress(100, 0, text.length(), null);
				listener.onSpeakProgress(100, 0, text.length());
			}
		});
		complete(listener, null, text.length());
		return 0;
	}

	/** Writes half a second of silence (16 kHz mono PCM16) to the file uri, then reports completion. */
	public int synthesizeToUri(final String text, final String uri, final SynthesizerListener listener) {
		stopSpeaking();
		Log.i("SpeechSynthesizer", "synthesize " + params.get("voice_name") + ": " + text);
		SpeechError failure = null;
		try {
			FileOutputStream out = new FileOutputStream(uri);
			out.write(new byte[16000]);
			out.close();
		} catch (IOException e) {
			failure = new SpeechError(-1, e.toString());
		}
		current = listener;
		complete(listener, failure, text.length());
		return 0;
	}

	/** Reports completion after 100 ms a character, unless stopped or paused first. */
	private void complete(final SynthesizerListener listener, final SpeechError error, int length) {
		completion = new Runnable() {
			public void run() {
				current = null;
				listener.onCompleted(error);
			}
		};
		handler.postDelayed(completion, 100L * Math.max(1, length));
	}

	public boolean isSpeaking() {
		return current != null;
	}

	/** Holds the completion until resumeSpeaking. */
	public void pauseSpeaking() {
		if (current == null) return;
		handler.removeCallbacks(completion);
		current.onSpeakPaused();
	}

	public void resumeSpeaking() {
		if (current == null) return;
		current.onSpeakResumed();
		handler.postDelayed(completion, 100L);
	}

	public void stopSpeaking() {
		handler.removeCallbacksAndMessages(null);
		current = null;
	}

	public boolean destroy() {
		stopSpeaking();
		return true;
	}
}
