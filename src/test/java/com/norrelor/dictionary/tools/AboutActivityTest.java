/*
 * Robolectric tests of the about screen against the local AppServer. They cover the version text,
 * the notice of a newer version on the server, the three pager pages, recreation, and the
 * update-check box and button. Views are looked up by their exact text.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.norrelor.app.MyApplication;
import com.norrelor.app.StandIn;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {
	private AppServer server;

	@Before
	public void start() throws Exception { server = StandIn.start(); }

	@After
	public void stop() { server.stop(); }

	@Test
	public void opensWithVersionPagesAndReportsANewerServerVersion() throws Exception {
		ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class, new Intent().putExtra("title", "关于")).setup();
		AboutActivity activity = controller.get();
		// Both the notice and the 简介 page title must show before the checks go on.
		StandIn.waitFor(() -> view(activity, "发现新版本：2") != null && view(activity, "简介") != null);
		// The title line is the app label followed by version 1.
		assertNotNull(view(activity, activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\n版本 1"));
		assertNotNull(view(activity, "本应用收录汉字笔画、词语释义、音标、听算与作文等学习工具。"));
		PagerAdapter adapter = ((ViewPager) activity.findViewById(1)).getAdapter();
		assertEquals(3, adapter.getCount());
		assertEquals("帮助", adapter.getPageTitle(2));
		// After recreation the intro text must come back.
		AboutActivity recreated = controller.recreate().get();
		StandIn.waitFor(() -> view(recreated, "本应用收录汉字笔画、词语释义、音标、听算与作文等学习工具。") != null);
	}

	@Test
	public void theSettingIsKeptAndTheButtonReportsUpToDate() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// With the startup check off, no notice appears even though the server offers version 2.
		app.settings.put("apkcheck", Boolean.FALSE);
		AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
		StandIn.waitFor(() -> view(activity, "简介") != null);
		assertNull(view(activity, "发现新版本：2"));

		CheckBox box = (CheckBox) view(activity, "打开时检查更新");
		// Clicking turns the setting on both in the settings map and in shared preferences.
		box.performClick();
		assertEquals(Boolean.TRUE, app.settings.get("apkcheck"));
		assertTrue(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("apkcheck", false));

		// Setting the app's version to the server's 2 makes the manual check answer that it is up
		// to date.
		app.appVersion = "2";
		view(activity, "检查更新").performClick();
		StandIn.waitFor(() -> view(activity, "已是最新版本") != null);
		box = (CheckBox) view(activity, "打开时检查更新");
		// The second click turns the stored setting back off.
		box.performClick();
		assertFalse(app.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("apkcheck", true));
	}

	private static View view(Activity activity, String text) {
		ArrayList<View> found = new ArrayList<View>();
		activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		// findViewsWithText matches any view whose text contains the string, so only an exact
		// match is returned.
		for (View view : found) if (((TextView) view).getText().toString().equals(text)) return view;
		return null;
	}
}
