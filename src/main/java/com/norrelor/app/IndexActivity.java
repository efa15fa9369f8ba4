/*
 * Shows a titled list of messages that is loaded off the UI thread. onCreate builds a title bar
 * over a body that holds a hidden ListView and a centred spinner, then schedules IndexStartTask at
 * once on a one-thread scheduler. The static helpers give other classes of the package access to
 * private state. One parses the JSON reply into messages, one hides the spinner and one binds
 * messages to the list. Setters record a chosen item's action, url, title, voice and speed before
 * access$3800 opens ViewPagerCacheActivity with them. onDestroy cancels the task, stops the
 * scheduler and drops queued handler messages.
 */
package com.norrelor.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.lmkz.image.ViewPagerCacheActivity;
import com.norrelor.app.util.TextListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class IndexActivity extends Activity	
{
	static 
	{ 
		fixHelper.fixfunc(new int[] { 2028, 2029 });
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ super.onCreate(savedInstanceState);
	  // The size is in pixels: 20 times AppEnvironment.getScale. A scale of 1.5 gives 30 px, and
	  // the title's top and bottom padding below are half that, 15 px.
	  textSize = 20 * com.norrelor.app.util.AppEnvironment.getScale(this);
	  contentLayout = new RelativeLayout(this);
	  titleView = new TextView(this);
	  // Id 1 is what bodyLayout is placed BELOW further down.
	  titleView.setId(1);
	  // The fixed default is used when the launching Intent carries no "title" extra.
	  titleView.setText(getIntent().getStringExtra("title") == null ? "消息" : getIntent().getStringExtra("title"));
	  titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	  titleView.setGravity(Gravity.CENTER);
	  titleView.setPadding(0, (int)(textSize / 2), 0, (int)(textSize / 2));
	  contentLayout.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	  bodyLayout = new RelativeLayout(this);
	  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	  params.addRule(RelativeLayout.BELOW, 1);
	  contentLayout.addView(bodyLayout, params);
	  listView = new ListView(this);
	  // The list stays hidden, and only the spinner shows, until access$3200 binds an adapter and
	  // makes it visible.
	  listView.setVisibility(View.GONE);
	  bodyLayout.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	  progressBar = new ProgressBar(this);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.CENTER_IN_PARENT);
	  bodyLayout.addView(progressBar, params);
	  setContentView(contentLayout);
	  // A delay of 0 runs the task straight away on the scheduler's single thread. The future is
	  // kept so that onDestroy can cancel it.
	  scheduledTask = scheduler.schedule(new IndexStartTask(this), 0L, TimeUnit.SECONDS);
	}
        
	@Override
    protected void onDestroy()
	{ scheduledTask.cancel(true);
	  scheduler.shutdownNow();
	  handler.removeCallbacksAndMessages(null);
	  super.onDestroy();
	}
    
    private TextView titleView;
    private ProgressBar progressBar;
    private RelativeLayout bodyLayout;
    private RelativeLayout contentLayout;
    private ListView listView;
    private float textSize;
    /**
     * Rows are HashMaps with content, position, action and actionurl, plus voice and speed for
     * action b. The field is null until access$3100 first succeeds.
     */
    private ArrayList messages;
    
    private ScheduledFuture scheduledTask;
    private TextListAdapter adapter;
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private Handler handler = new IndexHandler(this); 
    
    /**
     * These fields are filled by the static setters and read only by access$3800, which copies
     * them into Intent extras.
     */
    private ActionType action;
    private String title;
    private String speed;
    private String content;
    private String url;
    private String actionUrl;
    private String voice;

	/**
	 * Hides the spinner once and drops the reference, so later calls do nothing.
	 */
	static void access$2900(IndexActivity activity)
	{ if(activity.progressBar != null)
	  { activity.progressBar.setVisibility(View.GONE); activity.progressBar = null; }
	}

	static void access$3000(IndexActivity activity, ActionType action) { activity.action = action; }

	/**
	 * Expects a root object whose "value" array holds one object per message. The first row gets
	 * position "center" and every later row gets "left", so three entries give center, left, left.
	 * Voice and speed are read only when action matches ActionType.b, ignoring case. Errors are
	 * swallowed. If the root fails to parse, messages keeps its previous value (null the first
	 * time). If an element fails, messages holds the rows added before it.
	 */
	static void access$3100(IndexActivity activity, String json)
	{ try {
		JSONArray values = new JSONObject(json).getJSONArray("value");
		activity.messages = new ArrayList();
		for(int index = 0; index < values.length(); index++)
		{ HashMap item = new HashMap();
		  JSONObject object = new JSONObject(values.getString(index));
		  item.put("content", object.getString("content"));
		  if(index == 0) item.put("position", "center");
		  else item.put("position", "left");
		  item.put("action", object.getString("action"));
		  item.put("actionurl", object.getString("actionurl"));
		  if(object.getString("action").equalsIgnoreCase(ActionType.b.toString()))
		  { item.put("voice", object.getString("voice")); item.put("speed", object.getString("speed")); }
		  activity.messages.add(item);
		}
	  } catch (Exception e) {}
	}

	/**
	 * Must run after access$3100 has filled messages. Otherwise the adapter gets the old list or
	 * null.
	 */
	static void access$3200(IndexActivity activity)
	{ activity.adapter = new TextListAdapter(activity, activity.messages);
	  activity.listView.setAdapter(activity.adapter);
	  // A divider height of 0 makes the rows sit flush against each other.
	  activity.listView.setDividerHeight(0);
	  activity.listView.setVisibility(View.VISIBLE);
	  activity.listView.setOnItemClickListener(new IndexItemClickListener(activity));
	}

	static void access$3300(IndexActivity activity, String voice) { activity.voice = voice; }

	static Handler access$3400(IndexActivity activity) { return activity.handler; }

	static void access$3500(IndexActivity activity, String speed) { activity.speed = speed; }

	static ArrayList access$3600(IndexActivity activity) { return activity.messages; }

	static void access$3700(IndexActivity activity, String title) { activity.title = title; }

	/**
	 * action must be set before this runs, because action.toString() is called on it and a null
	 * action throws NullPointerException. The other fields may be null and are then passed as null
	 * extras.
	 */
	static void access$3800(IndexActivity activity)
	{ Intent intent = new Intent();
	  intent.putExtra("url", activity.url);
	  intent.putExtra("title", activity.title);
	  intent.putExtra("action", activity.action.toString());
	  intent.putExtra("voice", activity.voice);
	  intent.putExtra("speed", activity.speed);
	  intent.setClass(activity, ViewPagerCacheActivity.class);
	  activity.startActivity(intent);
	}

	static void access$3900(IndexActivity activity, String url) { activity.url = url; }
}
