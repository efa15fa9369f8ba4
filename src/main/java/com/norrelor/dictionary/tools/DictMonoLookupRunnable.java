/*
 * On a worker thread, looks up the text in the first configured source and caches a found entry.
 * It then copies either that entry or a map holding a message into the activity's shared details
 * map, and sends message 2 to the UI handler.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.SearchHelper;

import java.util.HashMap;

/**
 * 线程
 */
final class DictMonoLookupRunnable implements Runnable {

	final DictMonoActivity activity;
	private String text;
	private String word, mode;

	static {
		fixHelper.fixfunc(new int[]{236, 1});
	}
	
	/**
	 * The text, word and mode are fixed at construction; a new lookup needs a new instance.
	 */
	public DictMonoLookupRunnable(final DictMonoActivity activity, String text, String word, String mode) {
		this.activity = activity;
		this.text = text;
		this.word = word;
		this.mode = mode;
	}
	
	@Override
	public final void run() {
		// Sources are loaded on first use, when the list is null or empty; each step uses a new
		// SearchHelper built from access$2900.
		if (DictMonoActivity.access$4100(activity) == null || DictMonoActivity.access$4100(activity).isEmpty()) {
			new SearchHelper(DictMonoActivity.access$2900()).loadConfig(activity);
			DictMonoActivity.access$3600(activity);
		}
		HashMap result = new HashMap();
		try {
			// Only source 0 is queried; an empty list throws at get(0), and the catch then stores
			// the failure message.
			HashMap source = (HashMap) DictMonoActivity.access$4100(activity).get(0);
			activity.currentSource = (String) source.get("domain");
			HashMap entry = (HashMap) new SearchHelper(DictMonoActivity.access$2900()).lookup(source, text, null);
			if (entry != null) {
				activity.cache.put(text, entry);
				result = entry;
			} else {
				DictMonoActivity.access$3200(activity, "not found");
				result.put("message", "没有找到“" + text + "”");
			}
		} catch (Exception e) {
			DictMonoActivity.access$3200(activity, e.toString());
			result.put("message", "查询失败，请稍后再试");
		}
		HashMap details = DictMonoActivity.access$3000(activity);
		// Cleared and refilled in place rather than replaced, so every holder of this map sees the
		// new result; DictMonoHandler hands the page a copy.
		details.clear();
		details.putAll(result);
		activity.uiHandler.sendEmptyMessage(2);
	}
	
}
