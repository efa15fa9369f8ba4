// Part of the stand-in for the app's server (see AppServer.java).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** The dictionary screens' source configs (data/dict.json, table {api}, entry {params}), encrypted with the app's dict key. */
public final class DictModel implements AppServer.Model {
	public Object answer(AppServer server, String api, JSONObject request) throws Exception {
		JSONObject table = server.data("dict").getJSONObject(api);
		Object config = table == null ? null : table.get(request.getString("params"));
		return config == null ? null : AppServer.encrypt(server.dictKey, JSON.toJSONString(config));
	}
}
