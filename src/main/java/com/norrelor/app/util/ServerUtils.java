package com.norrelor.app.util;

import android.content.Context;

import com.ali.fixHelper;

import org.json.JSONObject;

public class ServerUtils {
	 /**
	  * Created on the first call and reused by every later call.
	  */
	 public static ServerUtils getInstance(){
	        if(instance == null){
	            instance = new ServerUtils();
	        }
	        return instance;
	    }
	      static {
		        fixHelper.fixfunc(new int[] { 218, 219, 220, 221, 222 });
		        initStatic();
		 }
	      static void initStatic() {
		        // Loads liblmkz at class init; if it cannot be found, UnsatisfiedLinkError fails
		        // the class and every later use.
		        System.loadLibrary("lmkz");
	      }
	    public final native void a(Context cxt);
	    public final native String a(Context cxt, String model, String api, String jsonmtd, String jsonp);
	    public final native String a(Context cxt, String type, String at, String model, String api, String jsonmtd); 
	    public final native void a(Context cxt, String type, String sign, String pkg, String a, String m, String p, String u, String jsonp);
	    public final native String b(Context cxt, String type, String sign, String pkg, String a, String m, String p, String u, String jsonp);
	    
	    public native String mobileClient(String svc, String body, String sign, int mode);
	    public native void mobileDirect(String uri, String svc, String sign, int mode);
	    
	    /**
	     * Returns null whenever parsing fails or the "ret" key is absent; no exception escapes.
	     */
	    public static String parseRet(String json){
	        String ret = null;
	        try {
	            JSONObject data = new JSONObject(json);
	            ret = data.getString("ret");
	        } catch (Exception e) {
	        }
	        return ret;
	    }
	    
	    /**
	     * Returns null whenever parsing fails or the "value" key is absent; no exception escapes.
	     */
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
