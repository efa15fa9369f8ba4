/*
 * Stops a running session: it cancels the stored future when there is one, stops speech, and calls
 * stop() on access$4600. It then clears every callback and message queued on the access$4500
 * handler and turns the button back into 开始 with its start listener.
 */
package com.norrelor.dictionary.tools;

import android.view.View;

import com.ali.fixHelper;

/**
 * 点击监听
 */
final class TingSuanPlayStopClickListener implements android.view.View.OnClickListener {

	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{64, 1});
	}
	
	TingSuanPlayStopClickListener(final TingSuanPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (TingSuanPlayActivity.access$5100(activity) != null) {
			TingSuanPlayActivity.access$5100(activity).cancel(true);
		}
		TingSuanPlayActivity.access$5500(activity).stopSpeaking();
		TingSuanPlayActivity.access$4600(activity).stop();
		TingSuanPlayActivity.access$4500(activity).removeCallbacksAndMessages(null);
		TingSuanPlayActivity.access$4800(activity).setText("开始");
		TingSuanPlayActivity.access$4800(activity).setOnClickListener(TingSuanPlayActivity.access$5000(activity));
	}
}
