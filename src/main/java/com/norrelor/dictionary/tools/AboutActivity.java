/*
 * Shows a titled ViewPager whose pages come from AboutPagerAdapter and fills it from one
 * background thread. One runnable always loads the pages; a second checks for an update when the
 * application's "apkcheck" setting is true. Background results are written through the static
 * accessors into loadedPages and checkStatus, and access$3300 then swaps loadedPages into pages
 * and notifies the adapter. onDestroy shuts the executor down, which stops queued work and tries
 * to interrupt running work.
 */
package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerTitleStrip;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrelor.app.MyApplication;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 关于: page 0 holds the name, the version and the update check; the server's about pages follow.
 */
public final class AboutActivity extends FragmentActivity {

	private TextView titleView;
	private ViewPager viewPager;
	private AboutPagerAdapter pagerAdapter;
	private ArrayList pages = new ArrayList();
	private ArrayList loadedPages = new ArrayList();
	private String checkStatus = "";
	private int currentPage;
	/**
	 * The pool has one thread, so the page load and the update check run one after the other, in
	 * the order they were submitted.
	 */
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	private ViewPager.OnPageChangeListener pageChangeListener = new AboutPageChangeListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are made anew below, so the old ones are not restored.
		super.onCreate(null);
		String title = getIntent().getStringExtra("title");
		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		titleView = new TextView(this);
		titleView.setText(title == null ? "关于" : title);
		titleView.setTextSize(20);
		root.addView(titleView);
		viewPager = new ViewPager(this);
		// The pager gets an id because a fragment-backed ViewPager uses it as the container for
		// its fragments.
		viewPager.setId(1);
		ViewPager.LayoutParams params = new ViewPager.LayoutParams();
		params.height = ViewPager.LayoutParams.WRAP_CONTENT;
		params.gravity = Gravity.TOP;
		viewPager.addView(new PagerTitleStrip(this), params);
		pagerAdapter = new AboutPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		viewPager.addOnPageChangeListener(pageChangeListener);
		root.addView(viewPager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		setContentView(root);
		executor.execute(new AboutTaskRunnable(this));
		if (((Boolean) ((MyApplication) getApplication()).settings.get("apkcheck")).booleanValue())
			executor.execute(new AboutUpdateRunnable(this));
	}

	@Override
	protected void onDestroy() {
		executor.shutdownNow();
		super.onDestroy();
	}

	static ArrayList access$2900(AboutActivity activity) { return activity.pages; }

	static void access$3000(AboutActivity activity, ArrayList pages) { activity.loadedPages = pages; }

	static void access$3100(AboutActivity activity, String status) { activity.checkStatus = status; }

	static String access$3200(AboutActivity activity) { return activity.checkStatus; }

	/**
	 * On the main thread: takes what the page threads fetched and builds the pages again.
	 */
	static void access$3300(AboutActivity activity) {
		// Results that arrive after finish are dropped, so a closing activity's adapter is not
		// refreshed.
		if (activity.isFinishing()) return;
		activity.pages = activity.loadedPages;
		activity.pagerAdapter.notifyDataSetChanged();
	}

	/**
	 * Lets another class queue one more update check on the same single thread.
	 */
	static void access$3400(AboutActivity activity) { activity.executor.execute(new AboutUpdateRunnable(activity)); }

	/**
	 * Records the page that the pager reports as selected.
	 */
	static void access$3500(AboutActivity activity, int page) { activity.currentPage = page; }
}
