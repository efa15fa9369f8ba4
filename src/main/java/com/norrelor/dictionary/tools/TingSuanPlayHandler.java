/*
 * Drives the question cycle of the play screen on the UI thread. Message 1 schedules
 * TingSuanPlayRunnable three seconds later, which sends message 2 back. Message 2 adds the current
 * question to the shown list and moves the counters forward. It then starts the next question, or,
 * after the last one, resets the button to 开始 and shows a dialog.
 */
package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import com.ali.fixHelper;

/**
 * 页面消息
 */
final class TingSuanPlayHandler extends Handler {

	final TingSuanPlayActivity activity;

	static {
		fixHelper.fixfunc(new int[]{52, 1});
	}

	TingSuanPlayHandler(final TingSuanPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The question has been heard: time to work it out before the answer shows.
			TingSuanPlayActivity.access$3400(activity, TingSuanPlayActivity.access$4300(activity)
					.schedule(new TingSuanPlayRunnable(this), 3, TimeUnit.SECONDS));
			break;
		case 2:
			int questionNumber = TingSuanPlayActivity.access$2900();
			TingSuanPlayActivity.access$4000(activity);
			HashMap record = new HashMap();
			// Questions are numbered from 1, so question n reads list entry n - 1. For example,
			// question 3 of 5 shows "3. " plus entry 2, and question 4 follows.
			record.put("content", questionNumber + ". " + TingSuanPlayActivity.access$3800(activity).get(questionNumber - 1));
			record.put("position", "left");
			TingSuanPlayActivity.access$4900(activity).getItems().add(record);
			TingSuanPlayActivity.access$4900(activity).notifyDataSetChanged();
			TingSuanPlayActivity.access$3900(TingSuanPlayActivity.access$3700() + 1);
			TingSuanPlayActivity.access$5200(activity);
			// Equal to the list size means the last question was just shown.
			if (questionNumber < TingSuanPlayActivity.access$3800(activity).size()) {
				TingSuanPlayActivity.access$3000(questionNumber + 1);
				TingSuanPlayActivity.access$5400(activity);
			} else {
				TingSuanPlayActivity.access$4800(activity).setText("开始");
				TingSuanPlayActivity.access$4800(activity).setOnClickListener(TingSuanPlayActivity.access$5000(activity));
				TingSuanPlayActivity.access$5300(activity).show();
			}
			break;
		}
	}
}
