// Part of the server stand-in (see AppServer): the login. A device gets its user id from its device id and a
// new session token each time it logs in.
package standin;

import com.alibaba.fastjson.JSONObject;

import java.util.UUID;

public final class UserModel implements AppServer.Model {
	@Override
	public Object answer(AppServer server, String api, JSONObject request) {
		if (!api.equals("session")) return null;
		String device = request.getString("params");
		JSONObject session = new JSONObject();
		session.put("userId", "u" + Integer.toHexString((device == null ? "" : device).hashCode()));
		session.put("token", UUID.randomUUID().toString());
		return session;
	}
}
