/*
 * Reads the saved list from the zuowen preferences, using "[]" when none is stored, turns it into
 * items through access$4200, and sends it titled 我的收藏 as message 0.
 */
package com.norrelor.dictionary.tools;

import android.content.Context;

import com.ali.fixHelper;

import java.util.HashMap;

/**
 * 页面线程
 */
final class ZuoWenLoadRunnable implements Runnable {

	final ZuoWenActivity activity;

	static {
		fixHelper.fixfunc(new int[]{1840, 1});
	}

	ZuoWenLoadRunnable(final ZuoWenActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		HashMap result = new HashMap();
		result.put("title", "我的收藏");
		result.put("items", ZuoWenActivity.access$4200(activity.getSharedPreferences("zuowen", Context.MODE_PRIVATE).getString("saved", "[]")));
		activity.uiHandler.obtainMessage(0, result).sendToTarget();
	}
}
