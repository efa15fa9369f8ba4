/*
 * Composition screen that stacks four fragments in one container, showing one at a time, with a
 * bottom notice panel and an options menu. Pages send requests through send, which stores the
 * query or item id and queues a search or detail task on the single background thread. The
 * runnables and ZuoWenHandler read and write state through the numbered static accessors. showPage
 * swaps the visible fragment and points the handler's currentPage at it, and Back steps down one
 * page at a time until page 0.
 */
package com.norrelor.dictionary.tools;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norrelor.app.R;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.LifecycleListener;
import com.norrelor.app.util.MessageHelper;
import com.norrelor.lmkz.ui.HomeFragment;
import com.norrelor.lmkz.ui.InputFragment;
import com.norrelor.lmkz.ui.QuizFragment;
import com.norrelor.lmkz.ui.SpeechFragment2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 作文: 搜索, 列表, 阅读, 朗读, 收藏. Pages: 0 search, 1 list, 2 composition, 3 read aloud.
 */
public final class ZuoWenActivity extends FragmentActivity implements MessageHelper {
	private TextView panel;
	private Boolean panelVisible = false;
	private boolean keyboardShown;
	private int pageIndex;
	private Fragment[] pages;
	private String query;
	private String itemId;
	private HashMap currentItem;
	private AlertDialog dialog;
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	/**
	 * The handler is created with no Looper, so it binds to the looper of the thread that builds
	 * the activity.
	 */
	public Handler uiHandler = new ZuoWenHandler(this);
	private Runnable hideRunnable = new ZuoWenRunnable(this);
	private Runnable searchTask = new ZuoWenRefreshRunnable(this);
	private Runnable detailTask = new ZuoWenUpdateRunnable(this);
	private Runnable saveTask = new ZuoWenSaveRunnable(this);
	private Runnable loadTask = new ZuoWenLoadRunnable(this);
	private Runnable clearTask = new ZuoWenClearRunnable(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The pages are made anew below, so the old ones are not restored.
		super.onCreate(null);
		String title = getIntent().getStringExtra("title");
		setTitle(title == null ? "作文" : title);
		RelativeLayout root = new RelativeLayout(this);
		FrameLayout container = new FrameLayout(this);
		// This fixed id is the fragment container for every add below.
		container.setId(1000);
		root.addView(container, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		panel = new TextView(this);
		panel.setGravity(Gravity.CENTER);
		panel.setBackgroundColor(Color.rgb(89, 146, 33));
		panel.setTextColor(Color.WHITE);
		panel.setPadding(0, 16, 0, 16);
		panel.setVisibility(View.GONE);
		RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		panelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		root.addView(panel, panelParams);
		setContentView(root);

		// The array order fixes the page numbers: 0 InputFragment, 1 QuizFragment, 2 HomeFragment,
		// 3 SpeechFragment2.
		pages = new Fragment[]{new InputFragment(), new QuizFragment(), new HomeFragment(), new SpeechFragment2()};
		FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
		for (int i = 0; i < pages.length; i++) {
			transaction.add(1000, pages[i]);
			// Every page but the first is added hidden, so page 0 is the one visible after the
			// commit.
			if (i > 0) {
				transaction.hide(pages[i]);
			}
		}
		// commitNow runs the transaction at once, before the handler is pointed at page 0.
		transaction.commitNow();
		((ZuoWenHandler) uiHandler).currentPage = (LifecycleListener) pages[0];
		root.getViewTreeObserver().addOnGlobalLayoutListener(new ZuoWenLayoutListener(this, root));
	}

	/**
	 * A page's request: "search" the text "title ( grade + genre + words )", "browse" one condition
	 * of the list page (empty for any), or "show" the composition whose id is the text.
	 */
	@Override
	public void send(String text, String type, int index) {
		if (type.equals("show")) {
			itemId = text;
			executor.execute(detailTask);
			return;
		}
		// A browse condition is wrapped in parentheses, so "abc" becomes "( abc )". An empty
		// condition stays empty, and search text is used as it is.
		query = !type.equals("browse") ? text : text.length() == 0 ? "" : "( " + text + " )";
		executor.execute(searchTask);
	}

	private void showPage(int page) {
		// commitNowAllowingStateLoss lets the swap happen even after state has been saved;
		// pageIndex changes only after the old page is hidden.
		getSupportFragmentManager().beginTransaction().hide(pages[pageIndex]).show(pages[page]).commitNowAllowingStateLoss();
		pageIndex = page;
		((ZuoWenHandler) uiHandler).currentPage = (LifecycleListener) pages[page];
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 1, 0, "收藏本文");
		menu.add(0, 2, 0, "我的收藏");
		menu.add(0, 3, 0, "清空收藏");
		menu.add(0, 4, 0, "朗读本文");
		menu.add(0, 5, 0, "刷新");
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// Saving and reading aloud need an opened composition; without one, the panel shows a
		// notice instead.
		if ((id == 1 || id == 4) && currentItem == null) {
			access$3400(this, "请先打开一篇作文");
		} else if (id == 1) {
			executor.execute(saveTask);
		} else if (id == 2) {
			executor.execute(loadTask);
		} else if (id == 3) {
			dialog = new AlertDialog.Builder(this).setTitle(R.string.dlg_prompt).setMessage("清空收藏的全部作文？")
					.setPositiveButton(R.string.dlg_positive, new ZuoWenConfirmDialogListener(this))
					.setNegativeButton(R.string.dlg_negative, new ZuoWenDialogCancelListener(this)).show();
		} else if (id == 4) {
			// Page 3 is shown first, so currentPage refers to the read-aloud fragment when it
			// receives the item.
			showPage(3);
			((ZuoWenHandler) uiHandler).currentPage.showResult(currentItem);
		} else if (id == 5) {
			// Refresh repeats the detail request on page 2 and the search on any other page.
			executor.execute(pageIndex == 2 ? detailTask : searchTask);
		} else {
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	@Override
	public void onBackPressed() {
		// Back walks 3, 2, 1, 0 one step at a time and leaves the activity only from page 0.
		if (pageIndex > 0) {
			showPage(pageIndex - 1);
			return;
		}
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		executor.shutdownNow();
		// Pending hides and handler messages are removed, so nothing touches the views after
		// destroy.
		uiHandler.removeCallbacksAndMessages(null);
		if (dialog != null) {
			dialog.dismiss();
		}
		super.onDestroy();
	}

	static String access$2900(ZuoWenActivity activity) {
		return activity.query;
	}

	static String access$3000(ZuoWenActivity activity) {
		return activity.itemId;
	}

	static HashMap access$3100(ZuoWenActivity activity) {
		return activity.currentItem;
	}

	static void access$3200(ZuoWenActivity activity, HashMap item) {
		activity.currentItem = item;
	}

	static void access$3300(ZuoWenActivity activity, int page) {
		activity.showPage(page);
	}

	// Shows a notice in the panel; hideRunnable hides it again after two seconds.
	static void access$3400(ZuoWenActivity activity, String message) {
		activity.panel.setText(message);
		activity.panel.setVisibility(View.VISIBLE);
		activity.panelVisible = true;
		// Removing the pending hide first restarts the two-second timer, so a second notice stays
		// for its full time.
		activity.uiHandler.removeCallbacks(activity.hideRunnable);
		activity.uiHandler.postDelayed(activity.hideRunnable, 2000);
	}

	static void access$3500(ZuoWenActivity activity, String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setPositiveButton(R.string.dlg_positive, new ZuoWenDialogListener(activity));
		// The dialog is kept in a field so onDestroy can dismiss it.
		activity.dialog = builder.create();
		activity.dialog.setView(CommonUtils.createContentLayout(activity, activity.getString(R.string.dlg_prompt), message));
		activity.dialog.show();
	}

	static void access$3600(ZuoWenActivity activity) {
		// The flag makes a second hide do nothing.
		if (activity.panelVisible) {
			activity.panel.setVisibility(View.GONE);
			activity.panelVisible = false;
		}
	}

	static boolean access$3700(ZuoWenActivity activity) {
		return activity.keyboardShown;
	}

	static void access$3800(ZuoWenActivity activity, boolean shown) {
		activity.keyboardShown = shown;
	}

	static ScheduledExecutorService access$3900(ZuoWenActivity activity) {
		return activity.executor;
	}

	static Runnable access$4000(ZuoWenActivity activity) {
		return activity.clearTask;
	}

	static Runnable access$4100(ZuoWenActivity activity) {
		return activity.loadTask;
	}

	/**
	 * The compositions of a JSON array; on a parse error, those read so far.
	 */
	static ArrayList access$4200(String json) {
		ArrayList list = new ArrayList();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// Each element is turned into text and parsed by access$4300; a failure ends the
				// loop but keeps the entries read before it.
				list.add(access$4300(array.getString(i)));
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * One composition: id, title, grade, genre, words and, when it was sent, text.
	 */
	static HashMap access$4300(String json) {
		HashMap map = new HashMap();
		try {
			JSONObject object = new JSONObject(json);
			for (Iterator keys = object.keys(); keys.hasNext();) {
				String key = (String) keys.next();
				// Every value is stored as a string; a failure on one key returns the keys read
				// before it.
				map.put(key, object.getString(key));
			}
		} catch (Exception e) {
		}
		return map;
	}
}
