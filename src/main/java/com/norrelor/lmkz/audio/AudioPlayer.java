package com.norrelor.lmkz.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.ali.fixHelper;

public final class AudioPlayer {
	AudioTrack track;
	/**
	 * 16 kHz mono 16-bit PCM: one second of audio is 16000 × 2 = 32000 bytes.
	 */
	int sampleRate = 16000;
	int channelConfig = AudioFormat.CHANNEL_OUT_MONO;
	int audioFormat = AudioFormat.ENCODING_PCM_16BIT;

	static {
		fixHelper.fixfunc(new int[]{1760,1761});
		
	}

	public AudioPlayer() {
	}

	public final void start() {
		if (track == null) {
			track = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, audioFormat,
					AudioTrack.getMinBufferSize(sampleRate, channelConfig, audioFormat), AudioTrack.MODE_STREAM);
		}
		track.play();
	}

	public final void stop() {
		if (track != null) {
			track.stop();
			track.release();
			track = null;
		}
	}
}
