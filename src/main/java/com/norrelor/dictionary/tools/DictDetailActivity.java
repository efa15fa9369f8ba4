/*
 * Shows the details of one word. onCreate builds the layout in code, sets up the speech
 * synthesizer and, when the "text" extra holds non-blank text, starts a lookup through
 * access$3700. A lookup either finds the text in the static cache and sends message 3 to
 * uiHandler, or schedules a DictDetailLookupRunnable on the one-thread executor. The handler,
 * pager adapter, listeners and comparator are each built with the activity, and they read and
 * write its private state through the static access methods: access$5200 shows an answer and
 * access$3000 hides the tip popup. The source list and config key are static, so every instance
 * shares them, and access$2900 reads the configKey that onCreate sets.
 */
package com.norrelor.dictionary.tools;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.norrelor.app.MyApplication;
import com.norrelor.app.util.AesCipher;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.SearchHelper;
import com.norrelor.app.util.ServerUtils;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Word detail screen. The static methods below read and
 * write this activity's private fields for the helper classes that are handed the activity.
 */
public class DictDetailActivity extends FragmentActivity {
	
	static
	{
		// Runs once when the class loads, before any instance exists and so before
		// onCreate.
		fixHelper.fixfunc(new int[]{
				1344, 1345, 1346, 1347, 1348
				});
	}
	
	/**
	 * Static, so all instances share it, and keyed by query text. onCreate creates it only when it
	 * is null, so its entries outlive a single screen.
	 */
	public static HashMap cache;
	private WindowManager.LayoutParams windowParams;
	private RelativeLayout popupLayout,sidePanel,mainPanel,tipPanel;
	private TextView titleView,summaryView,hintView,countView;
	public String query;
 	private SearchHelper searchHelper;
 	/**
 	 * It has a single thread, so scheduled lookups run one after another and never in parallel.
 	 * onDestroy shuts it down.
 	 */
 	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
 	/**
 	 * Set when access$5200 shows the tip popup and cleared when access$3000 hides it. Touch
 	 * handling reads it to decide whether there is anything to hide.
 	 */
 	private Boolean panelVisible = false;
 	private int currentPage,selectedIndex,selectedTab,sessionIndex;
 	private String requestId,displayText,speechText;
 	private String[] sectionKeys = { "explain", "sample", "source", "syntax" };
 	private HashMap sectionLabels = new DictDetailLabels(this);
 	public Handler uiHandler = new DictDetailHandler(this);
	private Runnable hideRunnable = new DictDetailRunnable(this);
	private ScheduledFuture searchTask;
	private ViewPager viewPager;
	private DictDetailPagerAdapter pagerAdapter;
	private ArrayList results;	
	private static ArrayList sourceList;
	private float density;
	private SpeechSynthesizer synthesizer;
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
		return super.onCreateView(parent, name, context, attrs);
	}
	public View onCreateView(String name, Context context, AttributeSet attrs) {
		return super.onCreateView(name, context, attrs);
	}
	
	private ViewPager.OnPageChangeListener pageChangeListener = new DictDetailPageChangeListener(this);
	private static String configKey;
	private String lookupWord;
	private final Comparator sortComparator = new DictDetailComparator(this);
	private SynthesizerListener speechListener = new DictDetailSpeechListener(this);
	
	/**
	 * Hides the tip popup on each touch down and then dispatches as usual, so the touch still
	 * reaches the view under the finger.
	 */
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			access$3000(this);
		}
		return super.dispatchTouchEvent(event);
	}
	
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are made anew below, so the old ones are not restored.
		super.onCreate(null);
		// Static, and read by access$2900 and access$3200, so it must hold "detail" before the
		// sources are loaded or a report is built.
		configKey = "detail";
		if (cache == null) {
			// Created only once per process. Later screens reuse the entries that earlier screens
			// left in it.
			cache = new HashMap();
		}
		// Built after configKey is set and from that key, so this order must be kept.
		searchHelper = new SearchHelper(configKey);
		// Kept for the helper classes, which read it through access$4500.
		density = getResources().getDisplayMetrics().density;
		results = new ArrayList();
		// Lives as long as the activity. onDestroy stops any speech and then destroys it.
		synthesizer = SpeechSynthesizer.createSynthesizer(this, null);
		synthesizer.setParameter("voice_name", "xiaoyan");
		synthesizer.setParameter("speed", "50");
		String title = getIntent().getStringExtra("title");
		displayText = getIntent().getStringExtra("text");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		mainPanel = new RelativeLayout(this);
		titleView = new TextView(this);
		// A missing "title" extra falls back to the default heading.
		titleView.setText(title == null ? "词语详解" : title);
		titleView.setTextSize(20);
		mainPanel.addView(titleView);
		LinearLayout buttons = new LinearLayout(this);
		Button play = new Button(this);
		play.setText("朗读");
		play.setOnClickListener(new DictDetailPlayClickListener(this));
		buttons.addView(play);
		Button favorite = new Button(this);
		favorite.setText("收藏");
		favorite.setOnClickListener(new DictDetailFavoriteClickListener(this));
		buttons.addView(favorite);
		// Wraps the button row and pins it to the right edge, so the row shares the panel with the
		// title on the left.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		mainPanel.addView(buttons, params);
		root.addView(mainPanel);
		summaryView = new TextView(this);
		summaryView.setTextSize(18);
		root.addView(summaryView);
		popupLayout = new RelativeLayout(this);
		hintView = new TextView(this);
		hintView.setText("点按“朗读”听读音，点按“收藏”收藏词语");
		popupLayout.addView(hintView);
		// Hidden until access$5200 shows an answer.
		popupLayout.setVisibility(View.GONE);
		root.addView(popupLayout);
		viewPager = new ViewPager(this);
		// The adapter is built with the fragment manager, which attaches fragments to a container
		// by its id, so the pager needs a generated one.
		viewPager.setId(View.generateViewId());
		pagerAdapter = new DictDetailPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
		// A height of 0 with weight 1 makes the pager fill all the vertical space left below the
		// panels above it.
		root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		setContentView(root);
		// A missing or blank "text" extra leaves the screen empty and starts no lookup. Otherwise
		// the trimmed text becomes the query.
		if (displayText != null && displayText.trim().length() > 0) {
			access$3700(this, displayText.trim());
		}
	}
	protected void onDestroy() {
		// Speech is stopped before the synthesizer is destroyed. shutdownNow interrupts a running
		// lookup and drops any queued one.
		synthesizer.stopSpeaking();
		synthesizer.destroy();
		executor.shutdownNow();
		super.onDestroy();
	}

	// Loads the dictionary sources configured for this screen's config key, ordered by their index
	static void access$2900() {
		MyApplication application = MyApplication.getInstance();
		try {
			// The config is decrypted with the application's dict key and parsed as an
			// array. Each element is itself JSON text and is parsed again below.
			JSONArray array = new JSONArray(AesCipher.decryptNoPadding(application.dictKey, application.getDictConfig(configKey)));
			// The old list is emptied before it is replaced, so a helper still holding it from
			// access$3500 sees it empty. If decryption or the outer parse fails, the method leaves
			// before this point and the old list is kept.
			if (sourceList != null) {
				sourceList.clear();
			}
			// The new list is published before it is filled, so a failure partway through the loop
			// leaves only the entries read so far.
			sourceList = new ArrayList();
			for (int i = 0; i < array.length(); i++) {
				HashMap map = new HashMap();
				// Each entry must carry all seven keys. A missing key throws, which ends the loop
				// and the load.
				JSONObject object = new JSONObject(array.getString(i));
				map.put("domain", object.getString("domain"));
				map.put("url", object.getString("url"));
				map.put("index", object.getInt("index"));
				map.put("request", object.getString("request"));
				map.put("search", object.getString("search"));
				map.put("parserequest", object.getString("parserequest"));
				map.put("parsesearch", object.getString("parsesearch"));
				CommonUtils.addInIndexOrder(sourceList, map);
			}
		} catch (Exception e) {
		}
	}

	static void access$3000(DictDetailActivity activity) {
		// Does nothing when the popup is already hidden, so repeated touches cost nothing.
		if (activity.panelVisible) {
			activity.popupLayout.setVisibility(View.GONE);
			activity.panelVisible = false;
		}
	}

	static void access$3100(DictDetailActivity activity, int page) {
		// Read back by helpers through access$3400.
		activity.currentPage = page;
	}

	static void access$3200(DictDetailActivity activity, String message) {
		try {
			MyApplication application = (MyApplication) activity.getApplication();
			// The domain comes from the first source, the one the lookup reads first. Any failure
			// here is swallowed and nothing is reported. The session key joins the config key and session
			// index, e.g. "detail:2".
			ServerUtils.getInstance().sendReport(activity, application.userId, application.sessionToken,
					activity.requestId, application.deviceId, configKey + ":" + activity.sessionIndex,
					(String) ((HashMap) sourceList.get(0)).get("domain"), activity.lookupWord, message);
		} catch (Exception e) {
		}
	}

	static void access$3300(DictDetailActivity activity, ScheduledFuture task) {
		activity.searchTask = task;
	}

	static int access$3400(DictDetailActivity activity) {
		return activity.currentPage;
	}

	static ArrayList access$3500() {
		return sourceList;
	}

	static void access$3600(DictDetailActivity activity, int tab) {
		activity.selectedTab = tab;
	}

	// Starts a lookup unless the text is already cached
	static void access$3700(DictDetailActivity activity, String text) {
		// Both fields take the same text. lookupWord is the word that access$3200 puts into
		// reports.
		activity.query = text;
		activity.lookupWord = text;
		// The current time in milliseconds, as text, identifies this request in reports.
		activity.requestId = Long.toString(System.currentTimeMillis());
		if (cache != null) {
			// A cached word needs no background work. Message 3 lets the handler show it on the UI
			// thread.
			if (cache.containsKey(activity.query)) {
				activity.uiHandler.sendEmptyMessage(3);
				return;
			}
			// The cache is emptied all at once rather than trimmed. With 65 entries, the next miss
			// clears all of them before its own lookup starts.
			if (cache.size() > 64) {
				cache.clear();
			}
		}
		// Runs on the executor's one thread with no delay. The returned future goes into
		// searchTask and replaces any earlier one.
		activity.searchTask = activity.executor.schedule(new DictDetailLookupRunnable(activity, "[]", text, ""), 0L, TimeUnit.SECONDS);
	}

	static ScheduledExecutorService access$3800(DictDetailActivity activity) {
		return activity.executor;
	}

	static Runnable access$3900(DictDetailActivity activity) {
		return activity.hideRunnable;
	}

	static TextView access$4000(DictDetailActivity activity) {
		return activity.summaryView;
	}

	static int access$4100(DictDetailActivity activity) {
		return activity.selectedIndex;
	}

	static int access$4200(DictDetailActivity activity) {
		return activity.selectedTab;
	}

	static ArrayList access$4300(DictDetailActivity activity) {
		return activity.results;
	}

	static SearchHelper access$4400(DictDetailActivity activity) {
		return activity.searchHelper;
	}

	static float access$4500(DictDetailActivity activity) {
		return activity.density;
	}

	static String[] access$4600(DictDetailActivity activity) {
		return activity.sectionKeys;
	}

	static HashMap access$4700(DictDetailActivity activity) {
		return activity.sectionLabels;
	}

	static Comparator access$4800(DictDetailActivity activity) {
		return activity.sortComparator;
	}

	static SpeechSynthesizer access$4900(DictDetailActivity activity) {
		return activity.synthesizer;
	}

	static String access$5000(DictDetailActivity activity) {
		return activity.speechText;
	}

	static SynthesizerListener access$5100(DictDetailActivity activity) {
		return activity.speechListener;
	}

	// Shows the answer for text: its speech text, the tip popup and the rebuilt pages
	static void access$5200(DictDetailActivity activity, String text) {
		// Helpers fetch this text through access$5000 when speaking.
		activity.speechText = text;
		activity.popupLayout.setVisibility(View.VISIBLE);
		// Marks the popup as shown, so the next touch down or access$3000 hides it.
		activity.panelVisible = true;
		// Makes the pager rebuild its pages from the current results.
		activity.pagerAdapter.notifyDataSetChanged();
	}
}
