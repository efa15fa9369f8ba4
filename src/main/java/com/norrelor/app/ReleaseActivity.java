/*
 * Release notes screen: a title over a list with a centred spinner, and a send button at the
 * bottom. The list and button stay hidden until data arrives. onCreate schedules ReleaseStartTask
 * on a one-thread scheduler. The static helpers let other classes of the package hide the spinner,
 * parse the JSON reply of plain strings into rows, bind and reveal the list and button, and reach
 * the handler and adapter. onDestroy cancels the task, stops the scheduler and drops queued
 * handler messages.
 */
package com.norrelor.app;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.TextListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReleaseActivity extends Activity 
{ 
	static 
	{ 
		fixHelper.fixfunc(new int[] { 873, 874 }); 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{ super.onCreate(savedInstanceState);
	  textSize = 20 * com.norrelor.app.util.AppEnvironment.getScale(this);
	  contentLayout = new RelativeLayout(this);
	  titleView = new TextView(this);
	  titleView.setId(1);
	  titleView.setText(getIntent().getStringExtra("title") == null ? "发布" : getIntent().getStringExtra("title"));
	  titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
	  titleView.setGravity(Gravity.CENTER);
	  titleView.setPadding(0, (int)(textSize / 2), 0, (int)(textSize / 2));
	  contentLayout.addView(titleView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
	  buttonBar = new LinearLayout(this);
	  // Id 2 is what bodyLayout is placed ABOVE.
	  buttonBar.setId(2);
	  buttonBar.setGravity(Gravity.CENTER);
	  sendButton = new Button(this);
	  sendButton.setText("发送");
	  // The send button stays hidden until access$3100 shows it together with the list.
	  sendButton.setVisibility(View.GONE);
	  sendButton.setOnClickListener(clickListener);
	  buttonBar.addView(sendButton);
	  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	  contentLayout.addView(buttonBar, params);
	  bodyLayout = new RelativeLayout(this);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	  // The body sits between the title (id 1) and the button bar (id 2).
	  params.addRule(RelativeLayout.BELOW, 1);
	  params.addRule(RelativeLayout.ABOVE, 2);
	  contentLayout.addView(bodyLayout, params);
	  listView = new ListView(this);
	  listView.setVisibility(View.GONE);
	  bodyLayout.addView(listView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
	  progressBar = new ProgressBar(this);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.CENTER_IN_PARENT);
	  bodyLayout.addView(progressBar, params);
	  setContentView(contentLayout);
	  // A delay of 0 runs the task straight away. The future is kept so that onDestroy can cancel
	  // it.
	  scheduledTask = scheduler.schedule(new ReleaseStartTask(this), 0L, TimeUnit.SECONDS);
	}
        
	@Override
    protected void onDestroy()
	{ scheduledTask.cancel(true);
	  scheduler.shutdownNow();
	  handler.removeCallbacksAndMessages(null);
	  super.onDestroy();
	}
    
    private float textSize;
    private LinearLayout buttonBar;
    private ProgressBar progressBar;
    private RelativeLayout bodyLayout;
    private RelativeLayout contentLayout;
    private Button sendButton;
    private ListView listView;
    /**
     * Rows are HashMaps with content and position. The field is null until access$3000 first
     * succeeds.
     */
    private ArrayList messages;
    
    private ScheduledFuture scheduledTask;
    private TextView titleView;
    private TextListAdapter adapter;
    private ScheduledExecutorService scheduler = Executors.newScheduledThreadPool(1);
    private Handler handler = new ReleaseHandler(this); 
    private android.view.View.OnClickListener clickListener = new ReleaseClickListener(this); 

	/**
	 * Hides the spinner once and drops the reference, so later calls do nothing.
	 */
	static void access$2900(ReleaseActivity activity)
	{ if(activity.progressBar != null)
	  { activity.progressBar.setVisibility(View.GONE); activity.progressBar = null; }
	}

	/**
	 * Each element of "value" is read as a plain string and becomes a row's content. The first row
	 * is centred, so ["a", "b"] gives center, then left. Errors are swallowed: messages keeps the
	 * rows added so far, or its old value if the root fails.
	 */
	static void access$3000(ReleaseActivity activity, String json)
	{ try {
		JSONArray values = new JSONObject(json).getJSONArray("value");
		activity.messages = new ArrayList();
		for(int index = 0; index < values.length(); index++)
		{ HashMap item = new HashMap();
		  item.put("content", values.getString(index));
		  if(index == 0) item.put("position", "center");
		  else item.put("position", "left");
		  activity.messages.add(item);
		}
	  } catch (Exception e) {}
	}

	/**
	 * Must run after access$3000, otherwise the adapter gets the old list or null. The list and
	 * the send button become visible together.
	 */
	static void access$3100(ReleaseActivity activity)
	{ activity.adapter = new TextListAdapter(activity, activity.messages);
	  activity.listView.setAdapter(activity.adapter);
	  activity.listView.setDividerHeight(0);
	  activity.listView.setVisibility(View.VISIBLE);
	  activity.sendButton.setVisibility(View.VISIBLE);
	}

	static Handler access$3200(ReleaseActivity activity) { return activity.handler; }

	/**
	 * Exposes the adapter so other classes, such as the click listener, can reach the bound rows.
	 */
	static TextListAdapter access$3300(ReleaseActivity activity) { return activity.adapter; }
}
