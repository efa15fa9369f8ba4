/*
 * Phonetic-symbol lookup screen with an input line, a spinner and a scrolling result text. A
 * layout listener tracks the keyboard through access$2900 and access$3000 and reads the input
 * through access$3100. Each query goes through access$3200, which records it and queues
 * YinBiaoRunnable on a single background thread. access$3300 to access$3600 expose the query, the
 * handler, the spinner and the result view.
 */
package com.norrelor.dictionary.tools;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 音标: the input is asked when the keyboard closes; an empty query asks for every symbol.
 */
public final class YinBiaoActivity extends Activity {

	private TextView titleView;
	private EditText input;
	private ProgressBar progressBar;
	private TextView resultView;
	private String query = "";
	private boolean keyboardShown;
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	private Handler handler = new YinBiaoHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String title = getIntent().getStringExtra("title");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		titleView.setText(title == null ? "音标" : title);
		titleView.setTextSize(20);
		root.addView(titleView);
		input = new EditText(this);
		input.setSingleLine(true);
		input.setHint("输入音标或单词");
		root.addView(input);
		progressBar = new ProgressBar(this);
		root.addView(progressBar);
		resultView = new TextView(this);
		resultView.setTextSize(16);
		ScrollView scrollView = new ScrollView(this);
		scrollView.addView(resultView);
		root.addView(scrollView);
		setContentView(root);
		root.getViewTreeObserver().addOnGlobalLayoutListener(new YinBiaoLayoutListener(this, root));
		// An empty first query is sent at once, so the screen opens with a request under way.
		access$3200(this, "");
	}

	@Override
	protected void onDestroy() {
		// shutdownNow drops queued lookups and tries to interrupt a running one.
		executor.shutdownNow();
		super.onDestroy();
	}

	static boolean access$2900(YinBiaoActivity activity) { return activity.keyboardShown; }

	static void access$3000(YinBiaoActivity activity, boolean shown) { activity.keyboardShown = shown; }

	static EditText access$3100(YinBiaoActivity activity) { return activity.input; }

	/**
	 * Counts the request as under way and asks for text off the main thread.
	 */
	static void access$3200(YinBiaoActivity activity, String text) {
		activity.query = text;
		((YinBiaoHandler) activity.handler).pendingCount++;
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.executor.execute(new YinBiaoRunnable(activity));
	}

	static String access$3300(YinBiaoActivity activity) { return activity.query; }

	static Handler access$3400(YinBiaoActivity activity) { return activity.handler; }

	static ProgressBar access$3500(YinBiaoActivity activity) { return activity.progressBar; }

	static TextView access$3600(YinBiaoActivity activity) { return activity.resultView; }
}
