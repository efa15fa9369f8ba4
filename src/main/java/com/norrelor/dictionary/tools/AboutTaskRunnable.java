/*
 * On a worker thread, loads the about pages from the server as a JSON array of objects, copies
 * each title and content string into a HashMap, hands the list to the activity and then posts
 * AboutRunnable to the UI thread.
 */
package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.ServerUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面线程
 */
final class AboutTaskRunnable implements Runnable {

	final AboutActivity activity;

	static {
		fixHelper.fixfunc(new int[]{769, 1});
	}

	AboutTaskRunnable(final AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ArrayList pages = new ArrayList();
		try {
			JSONArray values = new JSONArray(ServerUtils.parseValue(ServerUtils.getInstance().callApi(activity, "about", "pages", "query", "")));
			for (int i = 0; i < values.length(); i++) {
				JSONObject object = values.getJSONObject(i);
				HashMap page = new HashMap();
				page.put("title", object.getString("title"));
				page.put("content", object.getString("content"));
				pages.add(page);
			}
		} catch (Exception e) {
		}
		// Runs after any exception as well, so the activity gets a list even when the reply was
		// missing or malformed: either empty or holding the entries built before the failure.
		AboutActivity.access$3000(activity, pages);
		activity.runOnUiThread(new AboutRunnable(activity));
	}
}
