/*
 * Starts playback as soon as a MediaPlayer reports that it is prepared.
 */
package com.norrelor.app;

import android.media.MediaPlayer;

import com.ali.fixHelper;

final class MediaPreparedListener implements MediaPlayer.OnPreparedListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 842, 1 });
	}

	@Override
	public final void onPrepared(MediaPlayer player) { player.start(); }
}
