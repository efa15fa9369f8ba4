/*
 * Card pages screen. onCreate builds a title, a hidden page counter, a centred spinner and a
 * ViewPager that is not yet attached, then schedules PageStartTask with the page name on a
 * two-thread executor. Static helpers parse the JSON reply into pages. Another opens a disk cache
 * for audio, schedules a PageLoadTask for each file not yet cached, creates the player, attaches
 * the pager and shows the counter. Other helpers flip card views, play a card's cached audio and
 * open ViewPagerCacheActivity for an item. pages, pageIndex, player and audioCache are static, so
 * every instance shares them. onPause pauses audio, and onDestroy cancels work and releases the
 * player.
 */
package com.norrelor.app;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.lmkz.image.ViewPagerCacheActivity;
import com.norrelor.lmkz.util.cache.DiskCache;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class PageActivity extends FragmentActivity   
{	     
	static 
	{  
		fixHelper.fixfunc(new int[] { 2034, 2035, 2036, 2037, 2038 });
		PageActivity.audioCache = null;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{ super.onCreate(null); // the pages are made anew below, so the old ones are not restored
	  // The fixed default title is used when the Intent has no "title" extra. The "name" extra is
	  // passed to PageStartTask.
	  pageTitle = getIntent().getStringExtra("title") == null ? "卡片" : getIntent().getStringExtra("title");
	  pageName = getIntent().getStringExtra("name");
	  float textSize = 20 * com.norrelor.app.util.AppEnvironment.getScale(this);
	  root = new RelativeLayout(this);
	  titleView = new TextView(this);
	  titleView.setId(1);
	  titleView.setText(pageTitle);
	  titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	  titleView.setGravity(Gravity.CENTER);
	  titleView.setPadding(0, (int)(textSize / 2), 0, (int)(textSize / 2));
	  root.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	  bottomLayout = new RelativeLayout(this);
	  currentPageView = new TextView(this);
	  // Id 3 anchors totalPagesView RIGHT_OF this view, so the two read as, for example, "1"
	  // followed by "/5".
	  currentPageView.setId(3);
	  currentPageView.setVisibility(View.GONE);
	  bottomLayout.addView(currentPageView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	  totalPagesView = new TextView(this);
	  totalPagesView.setVisibility(View.GONE);
	  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.RIGHT_OF, 3);
	  bottomLayout.addView(totalPagesView, params);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	  params.addRule(RelativeLayout.CENTER_HORIZONTAL);
	  root.addView(bottomLayout, params);
	  progressBar = new ProgressBar(this);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.CENTER_IN_PARENT);
	  root.addView(progressBar, params);
	  viewPager = new ViewPager(this);
	  // The pager is given id 2 now but is added to root only in access$3800, once the pages
	  // exist.
	  viewPager.setId(2);
	  setContentView(root);
	  // The start task's future is not kept, so onDestroy stops it only through shutdownNow.
	  executor.schedule(new PageStartTask(this, pageName), 0L, TimeUnit.SECONDS);
	}
	
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) { return super.onCreateView(parent, name, context, attrs); }
	
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs) { return super.onCreateView(name, context, attrs); }
	
	@Override
	protected void onDestroy()
	{ if(audioTask != null) audioTask.cancel(true);
	  executor.shutdownNow();
	  handler.removeCallbacksAndMessages(null);
	  // The player is static, so it is released and cleared here. The next instance creates a new
	  // one in access$3800.
	  if(player != null) { player.release(); player = null; }
	  super.onDestroy();
	}
	
	@Override
	protected void onPause()
	{ super.onPause();
	  if(player != null && player.isPlaying()) player.pause();
	}
	
	private static float rotation;
	private static int pageIndex;
	/**
	 * Each page is a HashMap with title, index, pattern and items, where items is a list of
	 * HashMaps. The list is rebuilt by access$3500.
	 */
	private static ArrayList pages;
	private static DiskCache audioCache = null;
	private static com.norrelor.app.util.FlipAnimation flipAnimation;
	private static MediaPlayer player;
	private ViewPager viewPager; 
	private RelativeLayout root;
	private RelativeLayout bottomLayout;
	private TextView titleView;
    private TextView currentPageView;
    private TextView totalPagesView;
    private String pageTitle;
    private String pageName; 
	private ScheduledFuture audioTask;
	private PageFragmentAdapter pagerAdapter;
	private ProgressBar progressBar;
	/**
	 * With two threads, the start task and audio loads can run at the same time.
	 */
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(2);	// 查询音频 
	private Handler handler = new PageHandler(this); 
	private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);

	static ArrayList access$2900() { return pages; }

	/**
	 * Records the selected page. Item lookups in access$3100 and access$3700 index into this page.
	 */
	static void access$3000(int index) { pageIndex = index; }

	/**
	 * Finds the item at position on the current page and copies its keys into the Intent. A "turn"
	 * item has no actionurl, title, action, voice or speed, so those extras are null.
	 */
	static void access$3100(int position, Context context)
	{ ArrayList items = (ArrayList)((HashMap)pages.get(pageIndex)).get("items");
	  HashMap item = (HashMap)items.get(position);
	  Intent intent = new Intent();
	  intent.putExtra("url", (String)item.get("actionurl"));
	  intent.putExtra("title", (String)item.get("title"));
	  intent.putExtra("action", (String)item.get("action"));
	  intent.putExtra("voice", (String)item.get("voice"));
	  intent.putExtra("speed", (String)item.get("speed"));
	  intent.setClass(context, ViewPagerCacheActivity.class);
	  context.startActivity(intent);
	}

	/**
	 * Turns the view from 90 to 0 degrees about the given centre in 300 ms. setFillAfter keeps the
	 * final frame, and HideOnEndListener runs at the end.
	 */
	static void access$3200(View view, float centerX, float centerY)
	{ flipAnimation = new com.norrelor.app.util.FlipAnimation(90.0F, 0.0F, centerX, centerY, 0.0F);
	  flipAnimation.setDuration(300L);
	  flipAnimation.setFillAfter(true);
	  flipAnimation.setInterpolator(new AccelerateInterpolator());
	  flipAnimation.setAnimationListener(new HideOnEndListener(view));
	  view.startAnimation(flipAnimation);
	}

	static void access$3300(View view, float centerX, float centerY, int position)
	{ flipAnimation = new com.norrelor.app.util.FlipAnimation(0.0F, -90.0F, centerX, centerY, 0.0F);
	  flipAnimation.setDuration(300L);
	  flipAnimation.setFillAfter(true);
	  flipAnimation.setInterpolator(new AccelerateInterpolator());
	  flipAnimation.setAnimationListener(new FadeInListener(view, position));
	  view.startAnimation(flipAnimation);
	}

	static void access$3400(PageActivity activity)
	{ if(activity.progressBar != null)
	  { activity.progressBar.setVisibility(View.GONE); activity.progressBar = null; }
	}

	/**
	 * Expects a "value" array of page objects whose "items" field is itself JSON text and is
	 * parsed again. A "turn" page keeps front, back and audio. A "jump" page keeps front, action,
	 * voice, speed, title and actionurl. Pages with any other pattern get empty item maps. Errors
	 * are swallowed: pages keeps the pages added before the failure, or stays unchanged if the
	 * root fails.
	 */
	static void access$3500(PageActivity activity, String json)
	{ try {
		JSONArray values = new JSONObject(json).getJSONArray("value");
		MyApplication application = (MyApplication)activity.getApplication();
		pages = new ArrayList();
		for(int index = 0; index < values.length(); index++)
		{ HashMap page = new HashMap();
		  JSONObject object = new JSONObject(values.getString(index));
		  page.put("title", object.getString("title"));
		  page.put("index", object.getInt("index"));
		  page.put("pattern", object.getString("pattern"));
		  ArrayList items = new ArrayList();
		  JSONArray array = new JSONArray(object.getString("items"));
		  for(int itemIndex = 0; itemIndex < array.length(); itemIndex++)
		  { HashMap item = new HashMap();
		    JSONObject itemObject = new JSONObject(array.getString(itemIndex));
		    if(object.getString("pattern").equalsIgnoreCase("turn"))
		    { item.put("front", itemObject.getString("front"));
		      item.put("back", itemObject.getString("back"));
		      item.put("audio", "http://" + application.serverHost + ":" + application.serverPort + itemObject.getString("audio")); }
		    else if(object.getString("pattern").equalsIgnoreCase("jump"))
		    { item.put("front", itemObject.getString("front"));
		      item.put("action", itemObject.getString("action"));
		      item.put("voice", itemObject.getString("voice"));
		      item.put("speed", itemObject.getString("speed"));
		      item.put("title", itemObject.getString("title"));
		      item.put("actionurl", "http://" + application.serverHost + ":" + application.serverPort + itemObject.getString("actionurl")); }
		    items.add(item);
		  }
		  page.put("items", items);
		  pages.add(page);
		}
	  } catch (Exception e) {}
	}

	static float access$3600() { return rotation; }

	/**
	 * Plays an item on the current page from the disk cache. It does nothing if the item has no
	 * audio or the file is not cached yet.
	 */
	static void access$3700(int position)
	{ String audioUrl = (String)((HashMap)((ArrayList)((HashMap)pages.get(pageIndex)).get("items")).get(position)).get("audio");
	  if(audioUrl != null && audioUrl.length() != 0)
	  { String key = com.norrelor.app.util.CommonUtils.getInstance().md5(audioUrl);
	    try {
	      synchronized(audioCache)
	      { com.norrelor.lmkz.util.cache.CacheSnapshot snapshot = audioCache.get(key);
	        // The player keeps its own copy of the descriptor, so the stream is closed after prepare.
	        if(snapshot != null)
	        try(FileInputStream in = (FileInputStream)snapshot.getInputStream())
	        { FileDescriptor fd = in.getFD();
	          if(fd != null)
	          { player.reset();
	            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
	            player.setDataSource(fd);
	            player.prepare();
	            player.setOnPreparedListener(new MediaPreparedListener()); }
	        }
	      }
	    } catch (Exception e) {}
	  }
	}

	/**
	 * When WRITE_EXTERNAL_STORAGE is granted the cache lives on external storage, otherwise under
	 * the app cache directory. Both paths end in lmkz/audio. If opening fails, the method returns
	 * before the pager is attached.
	 */
	static void access$3800(PageActivity activity)
	{ File audioDir = com.norrelor.app.util.AppEnvironment.hasPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE")
	    ? new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "lmkz" + File.separator + "audio")
	    : new File(activity.getCacheDir().getAbsoluteFile() + File.separator + "lmkz" + File.separator + "audio");
	  try { audioCache = DiskCache.open(audioDir, com.norrelor.app.util.AppEnvironment.getAppVersion(activity)); }
	  catch (Exception e) { return; }
	  try {
	    for(int index = 0; index < pages.size(); index++)
	    { ArrayList items = (ArrayList)((HashMap)pages.get(index)).get("items");
	      for(int itemIndex = 0; itemIndex < items.size(); itemIndex++)
	      { String audioUrl = (String)((HashMap)items.get(itemIndex)).get("audio");
	        if(audioUrl != null && audioUrl.length() != 0)
	        { String key = com.norrelor.app.util.CommonUtils.getInstance().md5(audioUrl);
	          synchronized(audioCache)
	          { if(audioCache.get(key) == null)
	              activity.audioTask = activity.executor.schedule(new PageLoadTask(activity, audioUrl), 0L, TimeUnit.SECONDS); }
	        }
	      }
	    }
	  } catch (Exception e) { return; }
	  // The player is created only after every load has been scheduled. Until then access$3700 has
	  // no player to use.
	  player = new MediaPlayer();
	  activity.pagerAdapter = new PageFragmentAdapter(activity, activity.getSupportFragmentManager());
	  activity.viewPager.setAdapter(activity.pagerAdapter);
	  activity.viewPager.addOnPageChangeListener(activity.pageChangeListener);
	  // RelativeLayout.BELOW places the pager under the view with id 1.
	  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.BELOW, 1);
	  activity.root.addView(activity.viewPager, params);
	  activity.currentPageView.setText("1");
	  // For 5 pages the counter reads "1" and "/5".
	  activity.totalPagesView.setText("/" + pages.size());
	  activity.currentPageView.setVisibility(View.VISIBLE);
	  activity.totalPagesView.setVisibility(View.VISIBLE);
	  // Resets to the first page so the index matches the counter's "1".
	  pageIndex = 0;
	}

	static TextView access$3900(PageActivity activity) { return activity.currentPageView; }

	static DiskCache access$4000() { return audioCache; }

	static int access$4100() { return pageIndex; }

	static Handler access$4200(PageActivity activity) { return activity.handler; }

	static MediaPlayer access$4300() { return player; }
}
