package com.norrelor.app.util;

import android.content.Context;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * Client for the app's HTTP JSON API. Each call builds a flat JSON body from key/value pairs and
 * signs that exact string with CommonUtils.signWithDeviceId. It then sends the body to the host
 * and port held by MyApplication, either synchronously through mobileClient, which returns the
 * reply text or null, or without waiting through mobileDirect on a new thread. parseRet and
 * parseValue pull the "ret" and "value" strings from a reply, or return null.
 */
public class ServerUtils {
	 public static ServerUtils getInstance(){
	        // The single instance is created on the first call.
	        if(instance == null){
	            instance = new ServerUtils();
	        }
	        return instance;
	    }
	      static {
		        fixHelper.fixfunc(new int[] { 218, 219, 220, 221, 222 });
		 }
	    /**
	     * 登录: 在后台线程里取得 userId 和 sessionToken
	     */
	    public final void login(Context context) {
	        new Thread(new ServerRequestRunnable(this, context)).start();
	    }

	    public final String callApi(Context context, String model, String api, String method, String params) {
	        // The body is {"method": method, "params": params}, with params sent as one string,
	        // and the signature covers the same string that is sent.
	        String body = new JSONObject(body("method", method, "params", params)).toString();
	        // For example, model "bihua" and api "config" post to /api/bihua/config on the base
	        // URL.
	        return mobileClient("/api/" + model + "/" + api, body, CommonUtils.signWithDeviceId(context, body), 0);
	    }

	    public final String callApiWithToken(Context context, String type, String token, String model, String api, String method) {
	        String body = new JSONObject(body("type", type, "token", token, "method", method)).toString();
	        return mobileClient("/api/" + model + "/" + api, body, CommonUtils.signWithDeviceId(context, body), 0);
	    }

	    /**
	     * 上报, 不等回复
	     */
	    public final void sendReport(Context context, String type, String sign, String pkg, String a, String m, String p, String u, String jsonp) {
	        String body = new JSONObject(body("type", type, "sign", sign, "pkg", pkg, "a", a, "m", m, "p", p, "u", u, "jsonp", jsonp)).toString();
	        // mobileDirect adds no base URL, so it is given the full address here.
	        mobileDirect(baseUrl() + "/report", body, CommonUtils.signWithDeviceId(context, body), 0);
	    }

	    public final String sendReportForReply(Context context, String type, String sign, String pkg, String a, String m, String p, String u, String jsonp) {
	        String body = new JSONObject(body("type", type, "sign", sign, "pkg", pkg, "a", a, "m", m, "p", p, "u", u, "jsonp", jsonp)).toString();
	        // mobileClient adds the base URL itself, so only the path is passed.
	        return mobileClient("/report", body, CommonUtils.signWithDeviceId(context, body), 0);
	    }

	    /**
	     * mode 0 posts body, any other mode is a GET. null when the server can't be reached.
	     */
	    public String mobileClient(String path, String body, String sign, int mode) {
	        // Every failure, from a bad host to a timeout, becomes null. parseRet and parseValue
	        // then also return null, since parsing null throws inside their catch.
	        try {
	            return request(baseUrl() + path, body, sign, mode);
	        } catch (Exception e) {
	            return null;
	        }
	    }

	    /**
	     * Sends body to uri on its own thread; the reply is not read.
	     */
	    public void mobileDirect(final String uri, final String body, final String sign, final int mode) {
	        new Thread(new Runnable() {
	            public void run() {
	                // Runs on its own thread, and any failure is dropped without a trace.
	                try {
	                    request(uri, body, sign, mode);
	                } catch (Exception e) {
	                }
	            }
	        }).start();
	    }

	    private static String baseUrl() {
	        MyApplication application = MyApplication.getInstance();
	        // Read on every call, so a change to serverHost or serverPort applies to the next
	        // request.
	        return "http://" + application.serverHost + ":" + application.serverPort;
	    }

	    private static HashMap body(String... pairs) {
	        HashMap map = new HashMap();
	        // Reads the arguments two at a time and turns null values into "": body("type", null,
	        // "token", "t") gives {type: "", token: "t"}. An odd count throws, and a repeated key
	        // keeps its last value.
	        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1] == null ? "" : pairs[i + 1]);
	        return map;
	    }

	    private static String request(String url, String body, String sign, int mode) throws Exception {
	        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
	        try {
	            connection.setConnectTimeout(5000);
	            connection.setReadTimeout(10000);
	            if (sign != null) connection.setRequestProperty("sign", sign);
	            // Mode 0 writes the UTF-8 body as JSON. Any other mode sends no body, so the
	            // connection's default GET is used.
	            if (mode == 0) {
	                connection.setDoOutput(true);
	                connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
	                OutputStream out = connection.getOutputStream();
	                out.write(body.getBytes("UTF-8"));
	                out.close();
	            }
	            // Status codes of 400 and above read the error stream, so an error reply comes
	            // back as text instead of throwing.
	            InputStream in = connection.getResponseCode() < HttpURLConnection.HTTP_BAD_REQUEST ? connection.getInputStream() : connection.getErrorStream();
	            return CommonUtils.readStreamWithCharset(in, "UTF-8");
	        } finally {
	            // Disconnects in finally, so the connection is released on failure too.
	            connection.disconnect();
	        }
	    }
	    
	    public static String parseRet(String json){
	        String ret = null;
	        try {
	            JSONObject data = new JSONObject(json);
	            // org.json's getString turns a number into text, so a reply of {"ret":0} yields
	            // "0"; this is why callers compare with "0".
	            ret = data.getString("ret");
	        } catch (Exception e) {
	        }
	        return ret;
	    }
	    
	    public static String parseValue(String json){
	        String ret = null;
	        try {
	            JSONObject data = new JSONObject(json);
	            ret = data.getString("value");
	        } catch (Exception e) {
	        }
	        return ret;
	    }
	   private static ServerUtils instance;
}
