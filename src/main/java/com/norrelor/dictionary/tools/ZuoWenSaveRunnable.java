/*
 * Adds the activity's current item to the saved list in the zuowen preferences, unless an item
 * with the same id is already there. Either outcome is reported as message 2 to the UI handler.
 */
package com.norrelor.dictionary.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;

/**
 * 页面线程
 */
final class ZuoWenSaveRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1850, 1});
	}

	ZuoWenSaveRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		HashMap item = ZuoWenActivity.access$3100(activity);
		SharedPreferences preferences = activity.getSharedPreferences("zuowen", Context.MODE_PRIVATE);
		ArrayList saved = ZuoWenActivity.access$4200(preferences.getString("saved", "[]"));
		for (int i = 0; i < saved.size(); i++) {
			// equals is called on each stored id, so every saved entry needs a non-null "id";
			// after the add, the whole list is rewritten as one JSON string.
			if (((HashMap) saved.get(i)).get("id").equals(item.get("id"))) {
				activity.uiHandler.obtainMessage(2, "已在收藏中").sendToTarget();
				return;
			}
		}
		saved.add(item);
		preferences.edit().putString("saved", new JSONArray(saved).toString()).commit();
		activity.uiHandler.obtainMessage(2, "已收藏").sendToTarget();
	}
}
