// The composition model of the server stand-in: "search" filters the compositions of data/zuowen.json by
// the text "title words ( condition + condition )", where every title word must be in the title and
// every condition must be the grade, genre or word count; "detail" answers the composition with that id.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

public final class ZuowenModel implements AppServer.Model {
	public Object answer(AppServer server, String api, JSONObject request) throws Exception {
		JSONArray compositions = server.data("zuowen").getJSONArray("compositions");
		String params = request.getString("params") == null ? "" : request.getString("params");
		if (api.equals("detail")) {
			for (int i = 0; i < compositions.size(); i++) {
				if (compositions.getJSONObject(i).getString("id").equals(params)) return compositions.getJSONObject(i);
			}
			return null;
		}
		if (!api.equals("search")) return null;
		String title = params;
		String[] conditions = new String[0];
		int open = params.indexOf('('), close = params.indexOf(')');
		if (open >= 0 && close > open) {
			title = params.substring(0, open);
			conditions = params.substring(open + 1, close).split("\\+");
		}
		JSONArray found = new JSONArray();
		for (int i = 0; i < compositions.size(); i++) {
			JSONObject composition = compositions.getJSONObject(i);
			boolean match = true;
			for (String word : title.trim().split("\\s+")) {
				if (!composition.getString("title").contains(word)) match = false;
			}
			for (String condition : conditions) {
				String c = condition.trim();
				if (!c.isEmpty() && !c.equals(composition.getString("grade")) && !c.equals(composition.getString("genre"))
						&& !c.equals(composition.getString("words"))) match = false;
			}
			if (match) {
				JSONObject row = new JSONObject(true);
				row.putAll(composition);
				row.remove("text");
				found.add(row);
			}
		}
		return found;
	}
}
