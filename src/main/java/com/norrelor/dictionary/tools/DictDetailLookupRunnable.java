/*
 * On a worker thread, looks up one word in each configured source and caches the non-null entries
 * under that word in the activity's static cache. It sends message 3 to the UI handler on success,
 * or message 4 when nothing was found or the lookup failed.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
* 线程
*/
final class DictDetailLookupRunnable implements Runnable {

	final DictDetailActivity activity;
	private String text;
	private String word, mode;

	static {
		fixHelper.fixfunc(new int[]{443, 1});
	}
	
	/**
	 * The text, word and mode are fixed at construction; a new lookup needs a new instance.
	 */
	public DictDetailLookupRunnable(final DictDetailActivity activity, String text, String word, String mode) {
		this.activity = activity;
		this.text = text;
		this.word = word;
		this.mode = mode;
	}
	
	@Override
	public final void run() {
		// The static source list is loaded on first use, when it is null or empty, before any
		// source is queried.
		if (DictDetailActivity.access$3500() == null || DictDetailActivity.access$3500().isEmpty()) {
			DictDetailActivity.access$4400(activity).loadConfig(activity);
			DictDetailActivity.access$2900();
		}
		ArrayList list = new ArrayList();
		try {
			ArrayList sources = DictDetailActivity.access$3500();
			for (int i = 0; i < sources.size(); i++) {
				HashMap entry = (HashMap) DictDetailActivity.access$4400(activity).lookup((HashMap) sources.get(i), word, null);
				if (entry != null) {
					// Each entry gets the "index" value of the source that returned it.
					entry.put("index", ((HashMap) sources.get(i)).get("index"));
					list.add(entry);
				}
			}
			if (list.isEmpty()) {
				DictDetailActivity.access$3200(activity, "not found");
			}
		} catch (Exception e) {
			DictDetailActivity.access$3200(activity, e.toString());
			// An exception also drops any entries already found, so a failure always takes the
			// message-4 path and caches nothing.
			list.clear();
		}
		if (list.isEmpty()) {
			activity.uiHandler.sendEmptyMessage(4);
			return;
		}
		DictDetailActivity.cache.put(word, list);
		activity.uiHandler.sendEmptyMessage(3);
	}
	
}
