// Stand-in for the app's server, which can't be had: one small HTTP server on this machine that answers
// what the app asks for from the data files beside it (stubs/standin/data).
//   POST /api/{model}/{api}  body {"method", "params"}: the class standin.{Model}Model answers where there
//                            is one, else the table {api} of data/{model}.json, or its entry named by params.
//                            The reply is {"ret":"0","value":...}, or {"ret":"1","value":"not found"}.
//   POST /report             a report; kept in memory.
//   GET  /files/...          the images and sounds under data/files.
//   GET  /site/{domain}/...  the pages of a dictionary site, answered by standin.{Domain}Site.
// Start: java -cp target/classes:<fastjson jar> standin.AppServer [dataDir] [port], or see README.md.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AppServer {
	/** Answers the requests of one model; null when the asked item is not in the data. */
	public interface Model {
		Object answer(AppServer server, String api, JSONObject request) throws Exception;
	}

	/** Answers the pages of one dictionary site; null when the asked page is not in the data. */
	public interface Site {
		String page(AppServer server, String path, Map<String, String> query) throws Exception;
	}

	public final File dataDir;
	public final String dictKey;
	public final String decodeKey;
	public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
	private final HttpServer server;

	private AppServer(File dataDir, int port, String dictKey, String decodeKey) throws IOException {
		this.dataDir = dataDir;
		this.dictKey = dictKey;
		this.decodeKey = decodeKey;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} catch (Exception e) {
				reply(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
			} finally {
				exchange.close();
			}
		});
		server.start();
	}

	/** Starts on 127.0.0.1; port 0 takes a free one. The keys are the app's settings dict_key and decode_key. */
	public static AppServer start(File dataDir, int port, String dictKey, String decodeKey) throws IOException {
		return new AppServer(dataDir, port, dictKey, decodeKey);
	}

	public int port() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The JSON file data/{name}.json. */
	public JSONObject data(String name) throws IOException {
		return JSON.parseObject(new String(Files.readAllBytes(new File(dataDir, name + ".json").toPath()), StandardCharsets.UTF_8));
	}

	/** The app's AesCipher scheme: AES/ECB/PKCS5Padding, Base64. */
	public static String encrypt(String key, String text) throws Exception {
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
		return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
	}

	private void handle(HttpExchange exchange) throws Exception {
		String path = exchange.getRequestURI().getPath();
		String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
		Matcher api = Pattern.compile("^/api/(\\w+)/(\\w+)$").matcher(path);
		Matcher site = Pattern.compile("^/site/(\\w+)(/.*)?$").matcher(path);
		if (api.matches()) {
			JSONObject request = body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
			Object value = model(api.group(1)).answer(this, api.group(2), request);
			JSONObject answer = new JSONObject(true);
			answer.put("ret", value == null ? "1" : "0");
			answer.put("value", value == null ? "not found" : value);
			reply(exchange, 200, "application/json; charset=UTF-8", answer.toJSONString().getBytes(StandardCharsets.UTF_8));
		} else if (path.equals("/report")) {
			reports.add(body);
			reply(exchange, 200, "application/json; charset=UTF-8", "{\"ret\":\"0\",\"value\":\"\"}".getBytes(StandardCharsets.UTF_8));
		} else if (path.startsWith("/files/") && !path.contains("..") && new File(dataDir, path).isFile()) {
			reply(exchange, 200, "application/octet-stream", Files.readAllBytes(new File(dataDir, path).toPath()));
		} else if (site.matches()) {
			String page = ((Site) Class.forName("standin." + capitalize(site.group(1)) + "Site").getDeclaredConstructor().newInstance())
					.page(this, site.group(2) == null ? "/" : site.group(2), query(exchange.getRequestURI().getRawQuery()));
			if (page == null) reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
			else reply(exchange, 200, "text/html; charset=UTF-8", page.getBytes(StandardCharsets.UTF_8));
		} else {
			reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
		}
	}

	private Model model(String name) throws Exception {
		try {
			return (Model) Class.forName("standin." + capitalize(name) + "Model").getDeclaredConstructor().newInstance();
		} catch (ClassNotFoundException e) {
			return (server, api, request) -> {
				File file = new File(dataDir, name + ".json");
				if (!file.isFile()) return null;
				Object table = server.data(name).get(api);
				String key = request.getString("params");
				if (key == null || key.isEmpty() || !(table instanceof JSONObject)) return table;
				return ((JSONObject) table).get(key);
			};
		}
	}

	private static String capitalize(String name) {
		return Character.toUpperCase(name.charAt(0)) + name.substring(1);
	}

	private static Map<String, String> query(String raw) throws Exception {
		Map<String, String> query = new HashMap<String, String>();
		if (raw == null) return query;
		for (String pair : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) query.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
		return query;
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int count;
		while ((count = in.read(buffer)) != -1) out.write(buffer, 0, count);
		return out.toByteArray();
	}

	private static void reply(HttpExchange exchange, int code, String type, byte[] bytes) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	/** Keys from the app's settings file, so that the configs are encrypted as the app decrypts them. */
	static String setting(File settings, String name) throws IOException {
		Matcher m = Pattern.compile("<string name=\"" + name + "\">([^<]*)</string>")
				.matcher(new String(Files.readAllBytes(settings.toPath()), StandardCharsets.UTF_8));
		return m.find() ? m.group(1) : null;
	}

	public static void main(String[] args) throws Exception {
		File dataDir = new File(args.length > 0 ? args[0] : "stubs/standin/data");
		int port = args.length > 1 ? Integer.parseInt(args[1]) : 9333;
		File settings = new File("src/main/res/values/settings.xml");
		AppServer server = start(dataDir, port, setting(settings, "dict_key"), setting(settings, "decode_key"));
		System.out.println("stand-in server on 127.0.0.1:" + server.port() + ", data " + dataDir.getAbsolutePath());
	}
}
