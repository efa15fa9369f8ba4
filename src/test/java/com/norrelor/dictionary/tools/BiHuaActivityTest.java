/*
 * Drives the stroke lookup screen under Robolectric against the AppServer that StandIn.start()
 * brings up before each test and tearDown stops after it. Each test opens the screen through
 * open(), then types into the first EditText and clicks the first Button through lookUp(), and
 * reads every shown text with texts() and collect(). The tests cover a found character with its
 * stroke images and layout, a character the data lacks with its two reports, input of only spaces,
 * and a failed config load that is retried and then kept for a later screen.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrelor.app.MyApplication;
import com.norrelor.app.StandIn;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BiHuaActivityTest {
	/**
	 * Replaced inside the config test when the server comes back on the same port, so tearDown
	 * stops whichever instance is current.
	 */
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static BiHuaActivity open() throws Exception {
		BiHuaActivity activity = Robolectric.buildActivity(BiHuaActivity.class, new Intent().putExtra("title", "查笔画")).setup().get();
		// Returns once either the input prompt is shown or any dialog exists, so the config test
		// can open the screen while the server is down and find the failure dialog instead.
		StandIn.waitFor(() -> texts(activity).contains("输入一个汉字，查看它的笔画") || ShadowAlertDialog.getLatestAlertDialog() != null);
		return activity;
	}

	/**
	 * Depth-first, pre-order search that returns the view itself when it matches, so callers get
	 * the first match in tree order, or null if there is none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			T found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) return found;
		}
		return null;
	}

	private static List<String> texts(BiHuaActivity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		return texts;
	}

	/**
	 * Only shown TextViews count; Buttons and EditTexts are TextViews too, so their texts are
	 * collected alongside labels.
	 */
	private static void collect(View view, List<String> texts) {
		if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
	}

	/**
	 * Acts on the first EditText and the first Button in tree order, so adding either one earlier
	 * in the layout changes what these tests drive.
	 */
	private static void lookUp(BiHuaActivity activity, String text) {
		find(activity.getWindow().getDecorView(), EditText.class).setText(text);
		find(activity.getWindow().getDecorView(), Button.class).performClick();
	}

	@Test
	public void showsTheStrokesOfATypedCharacter() throws Exception {
		BiHuaActivity activity = open();
		// The leading space is typed as part of the input, and the test still expects the bare
		// character and its entry.
		lookUp(activity, " 从");
		StandIn.waitFor(() -> find(activity.getWindow().getDecorView(), GridView.class) != null);
		List<String> texts = texts(activity);
		assertTrue(texts.contains("查笔画"));
		for (String text : new String[] {"从", "4", "人", "左右结构", "撇、点、撇、捺"}) assertTrue(text, texts.contains(text));
		GridView grid = find(activity.getWindow().getDecorView(), GridView.class);
		// 从 has four strokes, so the grid holds exactly four items and each must be a Bitmap.
		assertEquals(4, grid.getAdapter().getCount());
		for (int i = 0; i < 4; i++) assertTrue(grid.getAdapter().getItem(i) instanceof Bitmap);
		// Widths are read only after layout has given the grid a width.
		StandIn.waitFor(() -> grid.getWidth() > 0);
		int label = activity.findViewById(49).getWidth();
		assertTrue(label > 0);
		// The label and the grid together take 86% of the screen width, with integer division: on
		// a 480 px wide display that is 480 * 86 / 100 = 412, with the .8 dropped.
		assertEquals(activity.getResources().getDisplayMetrics().widthPixels * 86 / 100, label + grid.getWidth());
		// A found character sends no report.
		assertTrue(server.reports.isEmpty());
	}

	@Test
	public void characterNotInTheDataPromptsAndAsksAgain() throws Exception {
		BiHuaActivity activity = open();
		lookUp(activity, "龍");
		StandIn.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		assertTrue(texts(prompt).contains("没有查到“龍”的笔画"));
		// The missing character sends one report naming bihua; pressing the positive button sends
		// a second and replaces the dialog.
		StandIn.waitFor(() -> server.reports.size() == 1);
		assertTrue(server.reports.get(0).contains("bihua"));
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandIn.waitFor(() -> server.reports.size() == 2 && ShadowAlertDialog.getLatestAlertDialog() != prompt);
		assertFalse(prompt.isShowing());
		AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(again.isShowing());
		again.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		StandIn.waitFor(() -> !again.isShowing());
		// Dismissing with the negative button keeps the screen open.
		assertFalse(activity.isFinishing());
	}

	private static List<String> texts(AlertDialog dialog) {
		List<String> texts = new ArrayList<String>();
		collect(dialog.getWindow().getDecorView(), texts);
		return texts;
	}

	@Test
	public void emptyInputStartsNoRequest() throws Exception {
		BiHuaActivity activity = open();
		Button button = find(activity.getWindow().getDecorView(), Button.class);
		lookUp(activity, "  ");
		assertFalse(button.isEnabled());
		// A request would have shown the progress bar as it started.
		assertFalse(find(activity.getWindow().getDecorView(), ProgressBar.class).isShown());
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void configIsAskedAgainAfterAFailureAndKeptForTheNextVisit() throws Exception {
		// The port is kept so the server can come back where the app already points.
		int port = server.port();
		// Stopping before open() makes the config load fail, which shows the failure dialog
		// instead of the prompt.
		server.stop();
		BiHuaActivity activity = open();
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(texts(prompt).contains("笔画数据加载失败"));
		MyApplication app = MyApplication.getInstance();
		// Restarted over the same data directory with the application's own keys.
		server = AppServer.start(new File("stubs/standin/data"), port, app.dictKey, app.decodeKey);
		prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		StandIn.waitFor(() -> texts(activity).contains("输入一个汉字，查看它的笔画"));
		// With the server down again, a second screen still shows the prompt and makes no new
		// dialog, since the latest dialog is still the first one.
		server.stop();
		BiHuaActivity next = open();
		assertTrue(texts(next).contains("输入一个汉字，查看它的笔画"));
		assertSame(prompt, ShadowAlertDialog.getLatestAlertDialog());
	}
}
