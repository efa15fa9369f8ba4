// Part of the stand-in for the app's server (see AppServer.java).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** The phonetic symbols: all of them for an empty query, else those that are the asked symbol or sound in the asked word. */
public final class YinbiaoModel implements AppServer.Model {
	public Object answer(AppServer server, String api, JSONObject request) throws Exception {
		JSONArray symbols = server.data("yinbiao").getJSONArray(api);
		if (symbols == null) return null;
		String asked = request.getString("params") == null ? "" : request.getString("params").replace("/", "").trim().toLowerCase();
		if (asked.isEmpty()) return symbols;
		JSONArray found = new JSONArray();
		for (int i = 0; i < symbols.size(); i++) {
			JSONObject symbol = symbols.getJSONObject(i);
			if (symbol.getString("symbol").equals(asked) || symbol.getJSONArray("words").contains(asked)) found.add(symbol);
		}
		return found.isEmpty() ? null : found;
	}
}
