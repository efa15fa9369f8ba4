package com.norrelor.dictionary.tools;

import com.ali.fixHelper;
import com.norrelor.app.util.BiHuaData;
import com.norrelor.app.util.CommonUtils;

import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

final class BiHuaFirstTextRunnable implements Runnable {
	final BiHuaActivity activity;
	/**
	 * Request type captured when the task is built, so a later run uses that value.
	 */
	private String requestType;

	static {
		fixHelper.fixfunc(new int[] { 1595, 1 });
	}

	public BiHuaFirstTextRunnable(BiHuaActivity activity, String requestType) {
		this.activity = activity;
		this.requestType = requestType;
	}

	// Asks the selected source for the first character of the input; the request type picks
	// the source's URL template and its parse rule ("parse" + type).
	@Override
	public final void run() {
		String word = BiHuaActivity.access$1300(activity).getText().toString().trim().substring(0, 1);
		String message = "没有查到“" + word + "”的笔画";
		try {
			HashMap source = (HashMap) BiHuaActivity.access$1100(activity).get(BiHuaActivity.access$1200(activity));
			URL url = new URL(source.get("url") + String.format((String) source.get(requestType), URLEncoder.encode(word, "UTF-8")));
			String page = CommonUtils.readStreamWithCharset(url.openStream(), "UTF-8");
			JSONObject rule = new JSONObject((String) source.get("parse" + requestType));
			BiHuaData result = BiHuaActivity.access$1400(activity);
			result.strokeCount = firstGroup(rule.getString("count"), page);
			result.radical = firstGroup(rule.getString("radical"), page);
			result.structure = firstGroup(rule.getString("structure"), page);
			result.strokeNames = "";
			result.strokeUrls.clear();
			Matcher stroke = Pattern.compile(rule.getString("stroke")).matcher(page);
			while (stroke.find()) {
				result.strokeUrls.add(new URL(url, stroke.group(1)).toString());
				result.strokeNames += stroke.group(2) + "、";
			}
			if (result.strokeUrls.isEmpty()) {
				throw new IllegalStateException("no strokes");
			}
			BiHuaActivity.access$1500(activity).sendEmptyMessage(1);
		} catch (Exception e) {
			BiHuaActivity.access$1600(activity, BiHuaActivity.access$1200(activity), message);
			BiHuaActivity.access$1500(activity).obtainMessage(4, message).sendToTarget();
		}
	}

	// The first group of the rule's first match; throws when the page has none.
	private static String firstGroup(String regex, String page) {
		Matcher matcher = Pattern.compile(regex).matcher(page);
		matcher.find();
		return matcher.group(1);
	}
}
