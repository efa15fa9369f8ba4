// Part of the stand-in for the app's server (see AppServer.java).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/**
 * The dictionary site "hanyu" (data/hanyu.json, its "words"):
 *   /word?q=TEXT             {"query", "entry"}: the entry of that word or idiom, 404 when the data lacks it;
 *   /match?q=TEXT&mode=MODE  {"query", "mode", "list"}: the words that match TEXT in the mode
 *                            ("" the whole word, start, end, middle, repeat: TEXT at least twice).
 */
public final class HanyuSite implements AppServer.Site {
	public String page(AppServer server, String path, Map<String, String> query) throws Exception {
		String text = query.get("q");
		if (text == null || text.isEmpty()) return null;
		JSONArray words = server.data("hanyu").getJSONArray("words");
		JSONObject page = new JSONObject(true);
		page.put("query", text);
		if (path.equals("/word")) {
			for (int i = 0; i < words.size(); i++) {
				if (text.equals(words.getJSONObject(i).getString("word"))) {
					page.put("entry", words.getJSONObject(i));
					return page.toJSONString();
				}
			}
			return null;
		}
		if (!path.equals("/match")) return null;
		String mode = query.containsKey("mode") ? query.get("mode") : "";
		JSONArray list = new JSONArray();
		for (int i = 0; i < words.size(); i++) {
			String word = words.getJSONObject(i).getString("word");
			if (matches(word, text, mode)) {
				JSONObject item = new JSONObject(true);
				item.put("word", word);
				item.put("pinyin", words.getJSONObject(i).getString("pinyin"));
				list.add(item);
			}
		}
		page.put("mode", mode);
		page.put("list", list);
		return page.toJSONString();
	}

	private static boolean matches(String word, String text, String mode) {
		switch (mode) {
		case "": return word.equals(text);
		case "start": return word.startsWith(text);
		case "end": return word.endsWith(text);
		case "middle": return word.length() > 2 && word.substring(1, word.length() - 1).contains(text);
		case "repeat": return word.indexOf(text) >= 0 && word.indexOf(text, word.indexOf(text) + text.length()) >= 0;
		default: return false;
		}
	}
}
