/*
 * Matches several words at once. send splits the text into parts, stores the given type as the
 * mode and starts a match; the match schedules one DictMultiLookupRunnable that carries the parts
 * as a JSON array. A type of "detail" instead opens DictDetailActivity with the text. Results go
 * to the ResultFragment that the handler holds as its current page. Back first hides the panel,
 * then clears results, and only then leaves. The sources and config key are static and shared by
 * every instance, while parts, items and config belong to the instance.
 */
package com.norrelor.dictionary.tools;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.alibaba.fastjson.JSON;
import com.norrelor.app.MyApplication;
import com.norrelor.app.util.AesCipher;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.MessageHelper;
import com.norrelor.app.util.ServerUtils;
import com.norrelor.lmkz.ui.MatchFragment;
import com.norrelor.lmkz.ui.ResultFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Multi-part lookup screen. The private methods are reached through the static
 * methods below.
 */
public class DictMultiActivity extends FragmentActivity implements MessageHelper {
	
	static
	{
		// Runs once at class load, before any lifecycle method of an instance.
		fixHelper.fixfunc(new int[]{
				1748, 1749, 1750, 1751, 1752, 1753, 1754, 1755, 1756, 1757, 1758
				});
	}

	public HashMap config;
	private WindowManager.LayoutParams windowParams;
	private RelativeLayout panel;
	public HashMap currentItem;
	private String requestTime,requestType;
	public String currentWord;
	private HashMap options;
	/**
	 * parts holds the words split from the last input. onBackPressed checks items to decide
	 * whether there are results to clear.
	 */
	public ArrayList parts,items; 
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
 	private Boolean panelVisible = false;
 	/**
 	 * sessionIndex counts the matches this instance has started and goes into report keys as
 	 * "multi:" plus the count.
 	 */
 	private int pageIndex,sessionIndex;
 	private boolean sendPending;
 	public Handler uiHandler = new DictMultiHandler(this);
	private Runnable hideRunnable = new DictMultiRunnable(this);
	 private Runnable refreshTask = new DictMultiRefreshRunnable(this);
	private ScheduledFuture searchTask;
	private static String configKey;
	/**
	 * Static, so every instance shares the sources loaded for the static config key.
	 */
	private static ArrayList sources;
	
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Hides the panel on each touch down before normal dispatch.
			access$4000(this);
		}
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Empties both lists and resets the handler's current page, so the next back press with no
	 * panel leaves the screen.
	 */
	private void clearResults() {
		parts.clear();
		items.clear();
		((DictMultiHandler) uiHandler).currentPage.reset();
	}
	
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	private boolean splitParts(String word) {
		parts.clear();
		// Splits on runs of spaces, ASCII commas and full-width commas: "a, b，c" gives a, b and c.
		// The empty piece that a leading separator leaves is skipped.
		for (String part : word.split("[\\s,，]+")) {
			if (part.length() > 0) {
				parts.add(part);
			}
		}
		// Returns false for blank input, and in that case send starts nothing.
		return !parts.isEmpty();
	}
	

	  public final void send(String text, String type, int index) {
		  // A "detail" type skips matching and opens the detail screen with the text as its "text"
		  // extra.
		  if ("detail".equals(type)) {
			  startActivity(new Intent(this, DictDetailActivity.class).putExtra("text", text));
			  return;
		  }
		  if (splitParts(text)) {
			  // The mode is stored before the match starts, because access$4100 reads it from
			  // config.
			  config.put("mode", type);
			  startMatch(text, index);
		  }
	  }

	  public void onBackPressed() {
		  if (panelVisible) {
			  access$4000(this);
			  return;
		  }
		  // Results that are on screen are cleared first; only an empty list lets back leave.
		  if (!items.isEmpty()) {
			  clearResults();
			  return;
		  }
		  super.onBackPressed();
	  }
	  
	  protected void onDestroy() {
		  executor.shutdownNow();
		  super.onDestroy();
	  }
	  protected void onCreate(Bundle savedInstanceState) {
		  super.onCreate(savedInstanceState);
		  configKey = "multi";
		  config = new HashMap();
		  // The mode starts as an empty string, so a match always finds a value here.
		  config.put("mode", "");
		  parts = new ArrayList();
		  items = new ArrayList();
		  String title = getIntent().getStringExtra("title");
		  LinearLayout root = new LinearLayout(this);
		  root.setOrientation(LinearLayout.VERTICAL);
		  TextView titleView = new TextView(this);
		  titleView.setText(title == null ? "字词匹配" : title);
		  titleView.setTextSize(20);
		  root.addView(titleView);
		  FrameLayout matchLayout = new FrameLayout(this);
		  matchLayout.setId(View.generateViewId());
		  root.addView(matchLayout);
		  panel = new RelativeLayout(this);
		  // This TextView is the panel's only child, and showPanel fills it.
		  panel.addView(new TextView(this));
		  panel.setVisibility(View.GONE);
		  root.addView(panel);
		  FrameLayout resultLayout = new FrameLayout(this);
		  resultLayout.setId(View.generateViewId());
		  root.addView(resultLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		  setContentView(root);
		  ResultFragment resultFragment = new ResultFragment();
		  getSupportFragmentManager().beginTransaction().add(matchLayout.getId(), new MatchFragment())
				  .add(resultLayout.getId(), resultFragment).commit();
		  ((DictMultiHandler) uiHandler).currentPage = resultFragment;
		  root.getViewTreeObserver().addOnGlobalLayoutListener(new DictMultiLayoutListener(this, root));
		  // Runs first on the executor's single thread, ahead of any match.
		  executor.schedule(refreshTask, 0L, TimeUnit.SECONDS);
	  }
	private void startMatch(String word, int index) {
		currentWord = word;
		// Advanced before the lookup is scheduled, so this match's reports use the new count; the
		// second match reports "multi:2".
		sessionIndex++;
		access$4100(this);
	}
	private void showPanel(String text) {
		((TextView) panel.getChildAt(0)).setText(text);
		panel.setVisibility(View.VISIBLE);
		panelVisible = true;
		// The panel hides itself after 2 seconds through hideRunnable. The future replaces
		// searchTask.
		searchTask = executor.schedule(hideRunnable, 2L, TimeUnit.SECONDS);
	}

	static String access$2900() {
		return configKey;
	}

	static HashMap access$3000(DictMultiActivity activity) {
		return activity.options;
	}

	static void access$3100(DictMultiActivity activity, int page) {
		activity.pageIndex = page;
	}

	static void access$3200(DictMultiActivity activity, int index, String message) {
		try {
			// The index picks which source's domain goes into the report. An index outside the
			// list throws, and the catch drops the report. requestType, which is "summary" after
			// access$4100, takes the place where the other screens send the looked-up word.
			MyApplication application = (MyApplication) activity.getApplication();
			ServerUtils.getInstance().sendReport(activity, application.userId, application.sessionToken,
					activity.requestTime, application.deviceId, configKey + ":" + activity.sessionIndex,
					(String) ((HashMap) sources.get(index)).get("domain"), activity.requestType, message);
		} catch (Exception e) {
		}
	}

	static void access$3300(DictMultiActivity activity, String text) {
		activity.showPanel(text);
	}

	static void access$3400(DictMultiActivity activity, ScheduledFuture task) {
		activity.searchTask = task;
	}

	static void access$3500(DictMultiActivity activity, boolean pending) {
		activity.sendPending = pending;
	}

	static int access$3600(DictMultiActivity activity) {
		return activity.sessionIndex;
	}

	// Loads the dictionary sources configured for this screen's config key, ordered by their index
	static void access$3700() {
		MyApplication application = MyApplication.getInstance();
		try {
			JSONArray array = new JSONArray(AesCipher.decryptNoPadding(application.dictKey, application.getDictConfig(configKey)));
			// Emptied before it is replaced, so a holder of the old list from access$3900 sees it
			// empty. A failure partway through the loop keeps only the entries read so far.
			if (sources != null) {
				sources.clear();
			}
			sources = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				HashMap map = new HashMap();
				JSONObject object = new JSONObject(array.getString(i));
				map.put("domain", object.getString("domain"));
				map.put("url", object.getString("url"));
				map.put("index", object.getInt("index"));
				map.put("request", object.getString("request"));
				map.put("search", object.getString("search"));
				map.put("parserequest", object.getString("parserequest"));
				map.put("parsesearch", object.getString("parsesearch"));
				CommonUtils.addInIndexOrder(sources, map);
			}
		} catch (Exception e) {
		}
	}

	static boolean access$3800(DictMultiActivity activity, String text) {
		return activity.splitParts(text);
	}

	static ArrayList access$3900() {
		return sources;
	}

	static void access$4000(DictMultiActivity activity) {
		if (activity.panelVisible) {
			activity.panel.setVisibility(View.GONE);
			activity.panelVisible = false;
		}
	}

	// Requests the summary for all parts in the configured mode
	static void access$4100(DictMultiActivity activity) {
		// Marks the request as a summary and stamps it with the current time in milliseconds for
		// reports.
		activity.requestType = "summary";
		activity.requestTime = Long.toString(System.currentTimeMillis());
		// The parts go as a JSON array, for example ["a","b"], together with the mode from config,
		// which is "" until send sets one.
		activity.searchTask = activity.executor.schedule(new DictMultiLookupRunnable(activity, JSON.toJSONString(activity.parts), "",
				(String) activity.config.get("mode")), 0L, TimeUnit.SECONDS);
	}

	static int access$4200(DictMultiActivity activity) {
		return activity.pageIndex;
	}

	static ScheduledExecutorService access$4300(DictMultiActivity activity) {
		return activity.executor;
	}

	static Runnable access$4400(DictMultiActivity activity) {
		return activity.hideRunnable;
	}

	static boolean access$4500(DictMultiActivity activity) {
		return activity.sendPending;
	}
}
