// Part of the stand-in for the app's server (see AppServer.java).
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The strokes screen's config: "config" names the sources the screen uses (plain JSON text), "source" is the
 * source list, encrypted as the app decodes it (AesCipher.decryptWithKeySegment with decode_key); each source's
 * url points at this server's /site/{domain} and its parse rules go as JSON text.
 */
public final class BihuaModel implements AppServer.Model {
	@Override
	public Object answer(AppServer server, String api, JSONObject request) throws Exception {
		JSONObject data = server.data("bihua");
		if (api.equals("config")) return data.getJSONArray("config").toJSONString();
		if (!api.equals("source")) return null;
		JSONArray sources = new JSONArray();
		for (Object item : data.getJSONArray("source")) {
			JSONObject source = (JSONObject) item;
			source.put("url", "http://127.0.0.1:" + server.port() + source.getString("url"));
			source.put("parserequest", source.getString("parserequest"));
			source.put("parsesearch", source.getString("parsesearch"));
			sources.add(source);
		}
		return AppServer.encrypt(server.decodeKey.substring(8, 24), sources.toJSONString());
	}
}
