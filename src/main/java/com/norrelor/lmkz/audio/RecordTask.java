package com.norrelor.lmkz.audio;

import android.os.Handler;

import com.ali.fixHelper;

public final class RecordTask implements Runnable {
	private byte[] pcm;
	private Handler handler;
	/**
	 * With AudioPlayer's defaults, 256 bytes is 128 samples, or 8 ms of audio.
	 */
	final int chunkSize = 256;
	private AudioPlayer player;

	public RecordTask(byte[] bytes, Handler handler, AudioPlayer player) {
		// The array is kept, not copied, so later changes by the caller are seen by run.
		pcm = bytes;
		this.handler = handler;
		this.player = player;
	}

	@Override
	public final void run() {
		player.start();
		for (int offset = 0; offset < pcm.length; offset += chunkSize) {
			player.track.write(pcm, offset, Math.min(chunkSize, pcm.length - offset));
		}
		player.stop();
		handler.sendEmptyMessage(1);
	}

	static {
		fixHelper.fixfunc(new int[]{1759,1});
		
	}
}
