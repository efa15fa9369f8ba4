// Part of the stand-in for the app's server (see AppServer.java).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

/** The strokes site that the source list names: /zi?w={character} is that character's page, built from data/bihua.json. */
public final class BihuaSite implements AppServer.Site {
	@Override
	public String page(AppServer server, String path, Map<String, String> query) throws Exception {
		String word = query.get("w");
		JSONObject zi = path.equals("/zi") && word != null ? server.data("bihua").getJSONObject("zi").getJSONObject(word) : null;
		if (zi == null) return null;
		JSONArray strokes = zi.getJSONArray("strokes");
		StringBuilder page = new StringBuilder("<html><body><h1>" + word + "</h1>");
		page.append("<p class=\"count\">" + strokes.size() + "</p><p class=\"radical\">" + zi.getString("radical") + "</p>");
		page.append("<p class=\"structure\">" + zi.getString("structure") + "</p><ol>");
		for (Object stroke : strokes) {
			page.append("<li><img src=\"/files/bihua/" + ((JSONArray) stroke).getString(1) + "\">" + ((JSONArray) stroke).getString(0) + "</li>");
		}
		return page.append("</ol></body></html>").toString();
	}
}
