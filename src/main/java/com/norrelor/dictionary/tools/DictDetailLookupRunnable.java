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
	private String sourceLang, targetLang;

	static {
		fixHelper.fixfunc(new int[]{443, 1});
	}
	
	/**
	 * Query text and both languages are fixed at construction; a new lookup needs a new instance.
	 */
	public DictDetailLookupRunnable(final DictDetailActivity activity, String text, String sourceLang, String targetLang) {
		this.activity = activity;
		this.text = text;
		this.sourceLang = sourceLang;
		this.targetLang = targetLang;
	}
	
	@Override
	public final void run() {
		if (DictDetailActivity.access$3500() == null || DictDetailActivity.access$3500().isEmpty()) {
			DictDetailActivity.access$4400(activity).loadConfig(activity);
			DictDetailActivity.access$2900();
		}
		ArrayList list = new ArrayList();
		try {
			ArrayList sources = DictDetailActivity.access$3500();
			for (int i = 0; i < sources.size(); i++) {
				HashMap entry = (HashMap) DictDetailActivity.access$4400(activity).lookup((HashMap) sources.get(i), sourceLang, null);
				if (entry != null) {
					entry.put("index", ((HashMap) sources.get(i)).get("index"));
					list.add(entry);
				}
			}
			if (list.isEmpty()) {
				DictDetailActivity.access$3200(activity, "not found");
			}
		} catch (Exception e) {
			DictDetailActivity.access$3200(activity, e.toString());
			list.clear();
		}
		if (list.isEmpty()) {
			activity.uiHandler.sendEmptyMessage(4);
			return;
		}
		DictDetailActivity.cache.put(sourceLang, list);
		activity.uiHandler.sendEmptyMessage(3);
	}
	
}
