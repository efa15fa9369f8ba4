/*
 * Starts the MediaPlayer once it reports being prepared; playAudio registers it on the activity's
 * shared player.
 */
package com.norrelor.lmkz.image;

import android.media.MediaPlayer;

import com.ali.fixHelper;

final class AudioPreparedListener implements MediaPlayer.OnPreparedListener
{
	static
	{
		fixHelper.fixfunc(new int[] {
				374, 1
		});
	}
	
	final ViewPagerCacheActivity activity;
	
	AudioPreparedListener(ViewPagerCacheActivity activity)
	{
		this.activity = activity;
	}

	@Override
    public final void onPrepared(MediaPlayer player)
	{
		player.start();
	}
}
