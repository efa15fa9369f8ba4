package com.norrelor.lmkz.audio;

import android.media.AudioTrack;

import com.ali.fixHelper;

public final class AudioPlayer {
	AudioTrack track;
	/**
	 * 16 kHz mono 16-bit PCM: one second of audio is 16000 × 2 = 32000 bytes.
	 */
	int sampleRate = 16000;
	int channelConfig = 4; // AudioFormat.CHANNEL_OUT_MONO;
	int audioFormat = 2; // AudioFormat.ENCODING_PCM_16BIT;

	static {
		fixHelper.fixfunc(new int[]{1760,1761});
		
	}

	public AudioPlayer() {
	}

	public final native void a();

	public final native void b();
}
