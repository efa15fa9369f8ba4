/*
 * On a worker thread, searches each configured source for each string of a JSON array held in
 * text, using the given mode. It merges the hits with no repeated word and sends the result map to
 * the UI handler as message 2.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.SearchHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * 线程
 */
final class DictMultiLookupRunnable implements Runnable {

	final DictMultiActivity activity;
	private String text;
	private String word, mode;

	static {
		fixHelper.fixfunc(new int[]{6, 1});
	}
	
	/**
	 * The text, word and mode are fixed at construction; a new lookup needs a new instance.
	 */
	public DictMultiLookupRunnable(final DictMultiActivity activity, String text, String word, String mode) {
		this.activity = activity;
		this.text = text;
		this.word = word;
		this.mode = mode;
	}
	
	@Override
	public final void run() {
		if (DictMultiActivity.access$3900() == null || DictMultiActivity.access$3900().isEmpty()) {
			new SearchHelper(DictMultiActivity.access$2900()).loadConfig(activity);
			DictMultiActivity.access$3700();
		}
		ArrayList list = new ArrayList();
		ArrayList words = new ArrayList();
		// Declared outside the loop so the catch can report which source index was being searched
		// when the failure happened.
		int index = 0;
		try {
			// 每个查询源按模式搜索每个部分, 合并去重
			JSONArray parts = new JSONArray(text);
			ArrayList sources = DictMultiActivity.access$3900();
			for (index = 0; index < sources.size(); index++) {
				for (int i = 0; i < parts.length(); i++) {
					ArrayList found = (ArrayList) new SearchHelper(DictMultiActivity.access$2900()).lookup((HashMap) sources.get(index), parts.getString(i), mode);
					for (int j = 0; j < found.size(); j++) {
						// Duplicates are judged by the "word" value alone and the first hit wins:
						// if sources 0 and 1 both return the same word, only source 0's entry is
						// kept.
						if (!words.contains(((HashMap) found.get(j)).get("word"))) {
							words.add(((HashMap) found.get(j)).get("word"));
							list.add(found.get(j));
						}
					}
				}
			}
		} catch (Exception e) {
			// A failure, including text that is not a JSON array, ends the whole search, but the
			// hits gathered before it are still sent.
			DictMultiActivity.access$3200(activity, index, e.toString());
		}
		HashMap result = new HashMap();
		// Both query and keyword take the activity's currentWord, not the raw text searched.
		result.put("query", activity.currentWord);
		result.put("keyword", activity.currentWord);
		result.put("mode", mode);
		result.put("results", list);
		activity.uiHandler.obtainMessage(2, result).sendToTarget();
	}
	
}
