/*
 * Process-wide state and services. On start it initialises the speech and word-segmentation
 * libraries, loads the apkcheck setting and installs the crash handler. It reads the server host
 * and keys from resources, records the app version, and then publishes itself as instance. It
 * holds a string cache keyed by the MD5 of each caller key, an app state read and written under a
 * lock, and the registered activities that exitApp finishes before ending the process. Its many
 * public strings are shared among screens.
 */
package com.norrelor.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.util.LruCache;

import com.iflytek.cloud.SpeechUtility;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.ansj.splitWord.analysis.NlpAnalysis;
import org.nlpcn.commons.lang.tire.domain.Forest;

public class MyApplication extends Application
{  
	public static MyApplication getInstance()
	{ 
		if(instance == null) instance = new MyApplication();
		return instance; }
	
	@Override
	public void onCreate() 
	{   super.onCreate(); 
		SpeechUtility.createUtility(this, "appid=YOUR_APP_ID");
	    NlpAnalysis.init(this.getApplicationContext()); 
	    // settings is created in the constructor, so this branch runs. apkcheck defaults to true
	    // when the preference has never been saved.
	    if(this.settings != null)
	    { SharedPreferences pf = getSharedPreferences("settings", Context.MODE_PRIVATE);  
	      Boolean apkCheck = pf.getBoolean("apkcheck", true); this.settings.put("apkcheck", apkCheck); 
	    } com.norrelor.app.util.CrashHandler crashHandler = com.norrelor.app.util.CrashHandler.getInstance(); crashHandler.init(this);
	    // These values come from string resources, so every screen sees the same server and keys.
	    serverHost = getString(R.string.server_host); dictKey = getString(R.string.dict_key); decodeKey = getString(R.string.decode_key);
	    appVersion = String.valueOf(com.norrelor.app.util.AppEnvironment.getAppVersion(this));
	    // instance is set only after the fields above are filled.
	    instance = this; }  
	
	/**
	 * Any existing entries are evicted. A new BitmapCache is then always created and state goes
	 * back to INITIAL. MenusActivity calls this on each onCreate.
	 */
	public final void clearCache() 
	{ if(memoryCache != null && memoryCache.size() > 0)
	  { this.memoryCache.evictAll(); this.memoryCache = null; } 
	  this.memoryCache = new BitmapCache(this); this.state = AppState.INITIAL;  
	}  // 初始化缓存
	
	public final void saveSettings()
	{ if(this.settings == null) return;  // 保存配置
	  SharedPreferences pf = getSharedPreferences("settings", Context.MODE_PRIVATE); 
	  // The cast unboxes the stored value, so settings must hold a Boolean under "apkcheck".
	  // commit writes synchronously.
	  SharedPreferences.Editor e = pf.edit(); e.putBoolean("apkcheck", ((Boolean)this.settings.get("apkcheck")).booleanValue()); e.commit();  
	}  
	
	/**
	 * Locking on this makes each state change visible to other threads that read it through
	 * getState.
	 */
	public final void setState(AppState new_state) { synchronized(this) { state = new_state; } }
	public final AppState getState() { synchronized(this) { return state; } }
	
	/**
	 * The key is replaced by its MD5, so getCachedValue finds the entry by hashing the same key.
	 * memoryCache exists only after clearCache has run.
	 */
	public final void putCachedValue(String key, String value)
	{ key = com.norrelor.app.util.CommonUtils.getInstance().md5(key); 
	  synchronized(memoryCache) { memoryCache.put(key, value); } }
  
	public final String getCachedValue(String key) { 
	key = com.norrelor.app.util.CommonUtils.getInstance().md5(key); synchronized(memoryCache) {
	return (String)memoryCache.get(key); } }
	
	/**
	 * What a fetch stored under key through putCachedValue; null when nothing was stored.
	 */
	public final String readData(String key) { return getCachedValue(key); }

	public final String getDictConfig(String configKey) { return readData(configKey); }

	/**
	 * Once the list is non-empty, an activity already in it is not added again. Into an empty list
	 * the activity is added directly.
	 */
	public final void registerActivity(Activity act)
	{ if(this.activities != null && this.activities.size() > 0)
	  { if (!activities.contains(act)) activities.add(act); } 
	  else this.activities.add(act);  
	}
	
	/**
	 * Each registered activity is finished, the list is cleared, and System.exit(0) then ends the
	 * process.
	 */
	public final void exitApp() 
	{ if(this.activities != null && this.activities.size() > 0)
	  { Iterator i = this.activities.iterator(); while(i.hasNext()) { Activity inst = (Activity)i.next(); inst.finish(); } 
	  } this.activities.clear(); System.exit(0); }
	
	public static MyApplication instance;
	public ArrayList registeredActivities = null;
	public List activities = null;  
	public HashMap settings;
	public Forest segmenter = null;
	public Forest userDictionary = null;
	private AppState state = AppState.INITIAL;
	private LruCache memoryCache = null; 
	 
	public String baseUrl;
	public String serverHost;
	public String serverPort = "9333";
	public String sourceUrl = ""; 
	public String sourceTitle = "";
	public String sourceAction = "";
	public String sourceVoice = "";  
	public String sourceSpeed = "";  
	public String language;
	public String pluginFileName = "lmkzex.jar";
	public String appKey;
	public String appSecret;
	public String deviceId;
	public String token;
	public String apiVersion;
	public String appVersion;
	public String userId;
	public String sessionToken;
	public String dictKey;
	public String decodeKey;

	/**
	 * The lists and the settings map are created here, before onCreate, which reads settings.
	 */
	public MyApplication() {
		this.activities = new LinkedList();
		this.registeredActivities = new ArrayList(); 
		this.settings = new ApkCheckMap(this); 
	}  
}
