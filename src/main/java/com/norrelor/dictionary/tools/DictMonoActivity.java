/*
 * Runs a single-source word lookup. send, the MessageHelper entry point, passes the text to
 * startLookup. startLookup counts the request and shows the tip panel. It then either copies a
 * cached result into details and sends message 2 to uiHandler, or schedules a
 * DictMonoLookupRunnable on the one-thread executor. The handler holds the SpeechFragment as its
 * current page, and helper classes reach the private fields through the static access methods.
 * onCreate also schedules refreshTask at once, and a touch down or the back key hides the panel.
 */
package com.norrelor.dictionary.tools;

import android.content.Context;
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
import com.norrelor.app.MyApplication;
import com.norrelor.app.util.AesCipher;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.MessageHelper;
import com.norrelor.app.util.ServerUtils;
import com.norrelor.lmkz.ui.SearchInputFragment;
import com.norrelor.lmkz.ui.SpeechFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Single-source lookup screen. It implements MessageHelper through send(String, String,
 * int).
 */
public class DictMonoActivity extends FragmentActivity implements MessageHelper {
	
	static
	{
		// Runs once at class load, before onCreate can be called.
		fixHelper.fixfunc(new int[]{
				335, 336, 337, 338, 339, 340, 341, 342
				});
	}

	/**
	 * Created per instance in onCreate, unlike the detail screen's static cache. It maps a query
	 * text to a map of details.
	 */
	public HashMap cache;
	private WindowManager.LayoutParams windowParams;
	private RelativeLayout panel;
	public HashMap currentItem;
	private String requestTime,lookupWord;
	public String query;
	/**
	 * startLookup refills this map from the cache. Helpers read it through access$3000.
	 */
	private HashMap details;
 	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
 	private Boolean panelVisible = false;
 	private int pageIndex;
 	/**
 	 * Static, so it counts lookups across every instance in the process and is never reset.
 	 * access$3200 puts it into the report key.
 	 */
 	static private int requestIndex;
 	private boolean sendPending;
 	private ArrayList sources;
 	public Handler uiHandler = new DictMonoHandler(this);
	private Runnable hideRunnable = new DictMonoRunnable(this);
	private Runnable refreshTask = new DictMonoRefreshRunnable(this);
	private ScheduledFuture searchTask;
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	private static String configKey;
	public String currentSource;
	
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// Hides the panel on each touch down, then dispatches normally.
			access$3700(this);
		}
		return super.dispatchTouchEvent(event);
	}

	
	 @Override
	public final void send(String text, String type, int index) {
		// The type argument is ignored here; only the text and index are passed on.
		startLookup(text, index);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are made anew below, so the old ones are not restored.
		super.onCreate(null);
		configKey = "mono";
		// Both maps are new for each screen, so a new screen starts with no cached results.
		cache = new HashMap();
		details = new HashMap();
		String title = getIntent().getStringExtra("title");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		TextView titleView = new TextView(this);
		titleView.setText(title == null ? "字词查询" : title);
		titleView.setTextSize(20);
		root.addView(titleView);
		FrameLayout inputLayout = new FrameLayout(this);
		inputLayout.setId(View.generateViewId());
		root.addView(inputLayout);
		panel = new RelativeLayout(this);
		TextView tipView = new TextView(this);
		tipView.setText("正在查询…");
		panel.addView(tipView);
		panel.setVisibility(View.GONE);
		root.addView(panel);
		FrameLayout resultLayout = new FrameLayout(this);
		resultLayout.setId(View.generateViewId());
		root.addView(resultLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		SpeechFragment speechFragment = new SpeechFragment();
		// Adds the input and result fragments in one transaction. The handler is given the
		// SpeechFragment object directly, so it need not look it up after the commit runs.
		getSupportFragmentManager().beginTransaction().add(inputLayout.getId(), new SearchInputFragment())
				.add(resultLayout.getId(), speechFragment).commit();
		((DictMonoHandler) uiHandler).currentPage = speechFragment;
		root.getViewTreeObserver().addOnGlobalLayoutListener(new DictMonoLayoutListener(this, root));
		// Runs on the executor's single thread ahead of any lookup scheduled later.
		executor.schedule(refreshTask, 0L, TimeUnit.SECONDS);
	}
	protected void onDestroy() {
		// Interrupts a running task and drops any queued one.
		executor.shutdownNow();
		super.onDestroy();
	}
	
	private void startLookup(String text, int index) {
		query = text;
		lookupWord = text;
		requestTime = Long.toString(System.currentTimeMillis());
		// Counted before the cache check, so a cached lookup also advances it. For example, the
		// third lookup in the process gives the report key "mono:3".
		requestIndex++;
		// The panel is shown for both a cache hit and a miss.
		panel.setVisibility(View.VISIBLE);
		panelVisible = true;
		if (cache.containsKey(text)) {
			// Cleared first so keys from the previous word do not linger. Copying keeps the cache
			// entry apart from later changes to details.
			details.clear();
			details.putAll((HashMap) cache.get(text));
			uiHandler.sendEmptyMessage(2);
			return;
		}
		// A miss starts the lookup at once on the executor, and the future goes into searchTask.
		searchTask = executor.schedule(new DictMonoLookupRunnable(this, text, "", ""), 0L, TimeUnit.SECONDS);
	}
	
	public void onBackPressed() {
		// The first back press only closes the panel; a second one leaves the screen.
		if (panelVisible) {
			access$3700(this);
			return;
		}
		super.onBackPressed();
	}

	static String access$2900() {
		return configKey;
	}

	static HashMap access$3000(DictMonoActivity activity) {
		return activity.details;
	}

	static void access$3100(DictMonoActivity activity, int page) {
		activity.pageIndex = page;
	}

	static void access$3200(DictMonoActivity activity, String message) {
		try {
			MyApplication application = (MyApplication) activity.getApplication();
			// The domain comes from the first source, so at least one source must be loaded. If
			// the list is null or empty, the exception is swallowed and no report is sent. The key
			// is the config key and the shared request index, e.g. "mono:1".
			ServerUtils.getInstance().sendReport(activity, application.userId, application.sessionToken,
					activity.requestTime, application.deviceId, configKey + ":" + requestIndex,
					(String) ((HashMap) activity.sources.get(0)).get("domain"), activity.lookupWord, message);
		} catch (Exception e) {
		}
	}

	static void access$3300(DictMonoActivity activity, ScheduledFuture task) {
		activity.searchTask = task;
	}

	static void access$3400(DictMonoActivity activity, boolean pending) {
		activity.sendPending = pending;
	}

	static int access$3500() {
		return requestIndex;
	}

	// Loads the dictionary sources configured for this screen's config key, ordered by their index
	static void access$3600(DictMonoActivity activity) {
		MyApplication application = MyApplication.getInstance();
		try {
			// Decrypts and parses the config for the static config key. A failure here leaves the
			// instance's previous sources unchanged.
			JSONArray array = new JSONArray(AesCipher.decryptNoPadding(application.dictKey, application.getDictConfig(configKey)));
			// Emptied before it is replaced, so a holder of the old list from access$4100 sees it
			// empty. The new list is assigned before the loop, so a failure partway keeps only the
			// entries read so far.
			if (activity.sources != null) {
				activity.sources.clear();
			}
			activity.sources = new ArrayList();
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
				CommonUtils.addInIndexOrder(activity.sources, map);
			}
		} catch (Exception e) {
		}
	}

	static void access$3700(DictMonoActivity activity) {
		// No effect when the panel is already hidden.
		if (activity.panelVisible) {
			activity.panel.setVisibility(View.GONE);
			activity.panelVisible = false;
		}
	}

	static int access$3800(DictMonoActivity activity) {
		return activity.pageIndex;
	}

	static ScheduledExecutorService access$3900(DictMonoActivity activity) {
		return activity.executor;
	}

	static Runnable access$4000(DictMonoActivity activity) {
		return activity.hideRunnable;
	}

	static ArrayList access$4100(DictMonoActivity activity) {
		return activity.sources;
	}

	static boolean access$4200(DictMonoActivity activity) {
		return activity.sendPending;
	}
}
