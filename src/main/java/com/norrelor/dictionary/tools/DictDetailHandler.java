package com.norrelor.dictionary.tools;

import android.os.Handler;
import android.os.Message;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**处理器*/
final class DictDetailHandler extends Handler {
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1513, 1 });
	}

	DictDetailHandler(DictDetailActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			DictDetailActivity.access$3000(activity);
			break;
		case 3:
		case 4:
			ArrayList results = DictDetailActivity.access$4300(activity);
			// Cleared for both messages, so a miss (message 4) leaves no stale results behind.
			results.clear();
			if (msg.what == 3) {
				// Message 3 needs a non-empty list cached under activity.query; if the list is
				// empty, get(0) below throws.
				results.addAll((ArrayList) DictDetailActivity.cache.get(activity.query));
				Collections.sort(results, DictDetailActivity.access$4800(activity));
				// The header is the query, two spaces, then the "pinyin" of the entry with the
				// lowest index after sorting.
				DictDetailActivity.access$4000(activity).setText(activity.query + "  " + ((HashMap) results.get(0)).get("pinyin"));
			} else {
				DictDetailActivity.access$4000(activity).setText("没有找到“" + activity.query + "”");
			}
			DictDetailActivity.access$5200(activity, activity.query);
			// The future returned by schedule goes to access$3300.
			DictDetailActivity.access$3300(activity, DictDetailActivity.access$3800(activity).schedule(DictDetailActivity.access$3900(activity), 3L, TimeUnit.SECONDS));
			break;
		}
	}

}
