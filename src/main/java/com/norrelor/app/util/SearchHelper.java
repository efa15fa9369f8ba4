package com.norrelor.app.util;

import android.content.Context;

import com.norrelor.app.MyApplication;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fetches a dictionary screen's source config, and looks a text up on a source's site.
 */
public final class SearchHelper {
	private final String key;

	public SearchHelper(String key) {
		this.key = key;
	}

	// 取查询源配置, 加密保存在缓存中
	public final void loadConfig(Context context) {
		MyApplication application = MyApplication.getInstance();
		if (application.getDictConfig(key) != null) return;
		String reply = ServerUtils.getInstance().callApi(context, "dict", "config", "get", key);
		if ("0".equals(ServerUtils.parseRet(reply))) application.putCachedValue(key, ServerUtils.parseValue(reply));
	}

	/**
	 * The source's request for text (mode null) or its search for text in mode, read with the
	 * matching parse rule: an entry as a HashMap, a list as an ArrayList of HashMaps; null when
	 * the site has no page for it.
	 */
	public final Object lookup(HashMap source, String text, String mode) throws Exception {
		MyApplication application = MyApplication.getInstance();
		String path = String.format((String) source.get(mode == null ? "request" : "search"), URLEncoder.encode(text, "UTF-8"), mode);
		HttpURLConnection connection = (HttpURLConnection) new URL("http://" + application.serverHost + ":"
				+ application.serverPort + source.get("url") + path).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
			Object value = new JSONObject(CommonUtils.readStreamWithCharset(connection.getInputStream(), "UTF-8"))
					.opt((String) source.get(mode == null ? "parserequest" : "parsesearch"));
			if (value instanceof JSONObject) return map((JSONObject) value);
			if (!(value instanceof JSONArray)) return null;
			ArrayList list = new ArrayList();
			for (int i = 0; i < ((JSONArray) value).length(); i++) list.add(map(((JSONArray) value).getJSONObject(i)));
			return list;
		} finally {
			connection.disconnect();
		}
	}

	private static HashMap map(JSONObject object) {
		HashMap map = new HashMap();
		for (Iterator i = object.keys(); i.hasNext();) {
			String name = (String) i.next();
			map.put(name, object.optString(name));
		}
		return map;
	}
}
