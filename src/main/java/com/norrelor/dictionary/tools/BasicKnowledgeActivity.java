/*
 * Builds a title, a spinner and an empty ViewPager, then asks the server, on one background
 * thread, for the knowledge page named by the adapter's first page title. The reply's value is
 * stored in content on the main thread, and only after that is the adapter attached, so content is
 * set before any page is built. The touch listener shows or hides the title through the titleShown
 * accessors.
 */
package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrelor.app.util.ServerUtils;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 基础知识: the one page that the adapter names, fetched from the server; a touch on it hides or
 * shows the title.
 */
public final class BasicKnowledgeActivity extends FragmentActivity {

	private TextView titleView;
	private boolean titleShown = true;
	private ProgressBar progressBar;
	private ViewPager viewPager;
	private BasicKnowledgePagerAdapter pagerAdapter;
	private String content;
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	private View.OnTouchListener touchListener = new BasicKnowledgeTouchListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are made anew below, so the old ones are not restored.
		super.onCreate(null);
		String title = getIntent().getStringExtra("title");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		titleView.setText(title == null ? "基础知识" : title);
		titleView.setTextSize(20);
		root.addView(titleView);
		progressBar = new ProgressBar(this);
		root.addView(progressBar);
		viewPager = new ViewPager(this);
		viewPager.setId(1);
		root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
		pagerAdapter = new BasicKnowledgePagerAdapter(this, getSupportFragmentManager());
		executor.execute(new Runnable() {
			public void run() {
				// callApi runs here, off the main thread; its reply reaches the UI runnable as a
				// final local.
				final String json = ServerUtils.getInstance().callApi(BasicKnowledgeActivity.this, "knowledge", "page", "query", pagerAdapter.getPageTitle(0).toString());
				runOnUiThread(new Runnable() {
					public void run() {
						// The reply is dropped if the activity is closing, so the views of a
						// finished screen are not touched.
						if (isFinishing()) return;
						progressBar.setVisibility(View.GONE);
						content = ServerUtils.parseValue(json);
						viewPager.setAdapter(pagerAdapter);
					}
				});
			}
		});
	}

	@Override
	protected void onDestroy() {
		// shutdownNow tries to interrupt a request that is still running.
		executor.shutdownNow();
		super.onDestroy();
	}

	static String access$2900(BasicKnowledgeActivity activity) { return activity.content; }

	static View.OnTouchListener access$3000(BasicKnowledgeActivity activity) { return activity.touchListener; }

	static TextView access$3100(BasicKnowledgeActivity activity) { return activity.titleView; }

	static boolean access$3200(BasicKnowledgeActivity activity) { return activity.titleShown; }

	static void access$3300(BasicKnowledgeActivity activity, boolean shown) { activity.titleShown = shown; }
}
