/*
 * Tests the composition screen, which spreads its work over fragments. Page 0 searches by a title
 * and wheel-chosen conditions, page 1 lists results or saved titles, page 2 shows a composition
 * and page 3 reads it aloud. page() takes a fragment's view by its place in the fragment manager,
 * choose() clicks a row in the latest dialog's list, and titles() reads the "title" of every item
 * in page 1's lists. Menu items drive reading aloud, saving, the saved list and clearing, and
 * saved titles are kept in the zuowen preferences.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.norrelor.app.StandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import standin.AppServer;
import widget.wheelview.WheelView;

@RunWith(RobolectricTestRunner.class)
public class ZuoWenActivityTest {
	private AppServer server;
	private ZuoWenActivity activity;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
		activity = Robolectric.buildActivity(ZuoWenActivity.class, new Intent().putExtra("title", "作文")).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void wheelConditionsBuildTheTextAndTheLastEntryRemovesOne() {
		// The wheel sets which condition the dialog picks: item 0 gives grades, 1 genres and 2
		// lengths.
		EditText input = find(page(0), EditText.class).get(0);
		WheelView wheel = find(page(0), WheelView.class).get(0);
		input.setText("春天");
		wheel.setCurrentItem(0);
		choose("三年级");
		wheel.setCurrentItem(2);
		choose("300字");
		wheel.setCurrentItem(1);
		choose("写景");
		// Conditions appear in wheel order, grade, genre, length, and not in the order chosen,
		// joined by " + " inside brackets.
		assertEquals("春天 ( 三年级 + 写景 + 300字 )", input.getText().toString());
		wheel.setCurrentItem(0);
		// The "not limited" row removes that condition and leaves the other two.
		choose("年级不限");
		assertEquals("春天 ( 写景 + 300字 )", input.getText().toString());
	}

	@Test
	public void searchPromptsWhenEmptyAndListsWhatMatchesItsConditions() throws Exception {
		Button search = find(page(0), Button.class).get(0);
		search.performClick();
		// With nothing typed, the search opens a dialog and sends no request.
		assertTrue(texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("请输入作文题目"));

		// A bracketed condition in the typed text is applied to the search.
		find(page(0), EditText.class).get(0).setText("妈妈 ( 三年级 )");
		search.performClick();
		StandIn.waitFor(() -> titles().equals("[我的妈妈]"));
		assertTrue(texts(page(1)).contains("搜索结果（共 1 篇）"));

		// The list page browses one condition; its "any" entry lists them all.
		WheelView wheel = find(page(1), WheelView.class).get(0);
		wheel.setCurrentItem(1);
		choose("写景");
		StandIn.waitFor(() -> titles().equals("[美丽的春天, 秋天的校园]"));
		wheel.setCurrentItem(1);
		choose("体裁不限");
		// titles() returns a list string such as "[a, b]", so splitting on commas counts the
		// titles: five here.
		StandIn.waitFor(() -> titles().split(",").length == 5);

		server.stop();
		search.performClick();
		// With the server down, the search shows the connection error in a dialog.
		StandIn.waitFor(() -> texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView()).contains("无法连接服务器"));
	}

	@Test
	public void shownCompositionIsReadAloudAndPauseHoldsIt() throws Exception {
		open("春天");
		assertTrue(texts(page(2)).contains("春天来了，小草"));
		// Menu item 4 shows the fourth fragment, the reading page.
		shadowOf(activity).clickMenuItem(4);
		assertTrue(activity.getSupportFragmentManager().getFragments().get(3).isVisible());
		Button speak = find(page(3), Button.class).get(0);
		speak.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg.startsWith("speak xiaoqi: 春天来了"));
		assertEquals("停止", speak.getText().toString());
		find(page(3), Button.class).get(1).performClick();
		// A minute of main-looper time passes after the pause; the page shows 已暂停 while the first
		// button keeps 停止.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
		assertTrue(texts(page(3)).contains("已暂停"));
		assertEquals("停止", speak.getText().toString());
	}

	@Test
	public void saveLoadAndClearAfterConfirmation() throws Exception {
		open("秋天");
		shadowOf(activity).clickMenuItem(1);
		StandIn.waitFor(() -> texts(activity.getWindow().getDecorView()).contains("已收藏"));
		// A second save of the same composition gives 已在收藏中, and the list still holds one title.
		shadowOf(activity).clickMenuItem(1);
		StandIn.waitFor(() -> texts(activity.getWindow().getDecorView()).contains("已在收藏中"));
		shadowOf(activity).clickMenuItem(2);
		StandIn.waitFor(() -> texts(page(1)).contains("我的收藏（共 1 篇）"));
		assertEquals("[秋天的校园]", titles());

		shadowOf(activity).clickMenuItem(3);
		// Declining the clear confirmation keeps the saved title; accepting empties the list and
		// sets the stored value back to "[]".
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(saved().contains("秋天的校园"));
		shadowOf(activity).clickMenuItem(3);
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		StandIn.waitFor(() -> texts(page(1)).contains("我的收藏（共 0 篇）"));
		assertEquals("[]", saved());
	}

	private String saved() {
		// Reads the saved titles as stored, or "[]" when the key is absent.
		return activity.getSharedPreferences("zuowen", Context.MODE_PRIVATE).getString("saved", "[]");
	}

	private void open(String title) throws Exception {
		find(page(0), EditText.class).get(0).setText(title);
		find(page(0), Button.class).get(0).performClick();
		StandIn.waitFor(() -> titles().contains(title));
		// Clicks the first row of the first list on page 1 and waits for page 2 to become visible.
		find(page(1), ListView.class).get(0).performItemClick(null, 0, 0);
		StandIn.waitFor(() -> activity.getSupportFragmentManager().getFragments().get(2).isVisible());
	}

	private String titles() {
		List<ListView> lists = find(page(1), ListView.class);
		List<Object> titles = new ArrayList<Object>();
		for (ListView list : lists) {
			ListAdapter adapter = list.getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) titles.add(((HashMap) adapter.getItem(i)).get("title"));
		}
		return titles.toString();
	}

	private void choose(String row) {
		// Builds each row through the adapter rather than using the laid-out rows, and clicks
		// every row whose text equals the given one.
		ListView list = find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), ListView.class).get(0);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View view = list.getAdapter().getView(i, null, list);
			if (((TextView) view).getText().toString().equals(row)) view.performClick();
		}
	}

	private View page(int index) {
		return activity.getSupportFragmentManager().getFragments().get(index).getView();
	}

	private static String texts(View root) {
		StringBuilder text = new StringBuilder();
		// Only shown TextViews count, each followed by a newline, so callers test for substrings.
		for (TextView view : find(root, TextView.class)) if (view.isShown()) text.append(view.getText()).append('\n');
		return text.toString();
	}

	/**
	 * Collects every match in pre-order, the root included.
	 */
	private static <T> List<T> find(View root, Class<T> type) {
		List<T> found = new ArrayList<T>();
		if (type.isInstance(root)) found.add(type.cast(root));
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(find(((ViewGroup) root).getChildAt(i), type));
		}
		return found;
	}
}
