/*
 * Opens the entry detail screen for a word passed as the "text" extra and reads its four pager
 * pages. page() turns the ViewPager without animation and checks the page's title. It then finds
 * the fragment whose pageIndex matches and returns that fragment's texts. The tests cover answers
 * served again after the server stops and after recreation, a missing word with retry and one
 * report per lookup, and the read-aloud and favorite buttons.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.Button;

import com.norrelor.app.StandIn;
import com.norrelor.app.util.SettingsStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DictDetailActivityTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/**
	 * Returns the controller rather than the activity, so a test can recreate the screen.
	 */
	private static ActivityController<DictDetailActivity> open(String text) {
		return Robolectric.buildActivity(DictDetailActivity.class,
				new Intent(RuntimeEnvironment.getApplication(), DictDetailActivity.class).putExtra("text", text)).setup();
	}

	/**
	 * Page titles run 说明, 例句, 出处, 语法 for indexes 0 to 3. Returns null when no fragment with that
	 * index has a view yet.
	 */
	private static String page(DictDetailActivity activity, int index) throws Exception {
		ViewPager pager = Views.find(activity.getWindow().getDecorView(), ViewPager.class, null);
		pager.setCurrentItem(index, false);
		// Called with a condition that already holds, as a settle step after turning the page.
		StandIn.waitFor(() -> true);
		assertEquals(new String[] { "说明", "例句", "出处", "语法" }[index], pager.getAdapter().getPageTitle(index));
		for (Fragment f : activity.getSupportFragmentManager().getFragments())
			if (((DictDetailPageFragment) f).pageIndex == index && f.getView() != null) return Views.texts(f.getView());
		return null;
	}

	@Test
	public void showsFourSectionsThenAnswersFromCache() throws Exception {
		DictDetailActivity activity = open("心心相印").get();
		StandIn.waitFor(() -> Views.texts(activity.getWindow().getDecorView()).contains("xīn xīn xiāng yìn"));
		assertTrue(page(activity, 0).contains("彼此的心意不用说出"));
		assertTrue(page(activity, 1).contains("他们两人心心相印"));
		assertTrue(page(activity, 2).contains("示例出处"));
		assertTrue(page(activity, 3).contains("主谓式"));
		// From here the server is down, so the second open and the recreated screen must answer
		// from what the first lookup stored.
		server.stop();
		ActivityController<DictDetailActivity> controller = open("心心相印");
		StandIn.waitFor(() -> Views.texts(controller.get().getWindow().getDecorView()).contains("xīn xīn xiāng yìn"));
		assertTrue(page(controller.get(), 0).contains("彼此的心意不用说出"));
		DictDetailActivity recreated = controller.recreate().get();
		StandIn.waitFor(() -> Views.texts(recreated.getWindow().getDecorView()).contains("xīn xīn xiāng yìn"));
		assertTrue(page(recreated, 2).contains("示例出处"));
	}

	@Test
	public void missingWordShowsRetryAndReportsEachLookup() throws Exception {
		DictDetailActivity activity = open("无此词语").get();
		// Opening the missing word sends one report naming hanyu, and clicking 重试 sends another.
		StandIn.waitFor(() -> server.reports.size() == 1);
		StandIn.waitFor(() -> Views.texts(activity.getWindow().getDecorView()).contains("没有找到“无此词语”"));
		assertTrue(page(activity, 0).contains("没有查到“无此词语”的说明"));
		assertTrue(server.reports.get(0).contains("hanyu"));
		Views.find(activity.getWindow().getDecorView(), Button.class, "重试").performClick();
		StandIn.waitFor(() -> server.reports.size() == 2);
	}

	@Test
	public void playSpeaksTheWordAndFavoriteKeepsIt() throws Exception {
		DictDetailActivity activity = open("专心").get();
		StandIn.waitFor(() -> Views.texts(activity.getWindow().getDecorView()).contains("zhuān xīn"));
		Views.find(activity.getWindow().getDecorView(), Button.class, "朗读").performClick();
		// The log line under the speech tag must end with the word itself.
		assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").stream().anyMatch(l -> l.msg.endsWith(": 专心")));
		Button favorite = Views.find(activity.getWindow().getDecorView(), Button.class, "收藏");
		favorite.performClick();
		assertEquals("已收藏", favorite.getText().toString());
		// The favorite is stored in the favorites set of SettingsStore, and the button text turns
		// to 已收藏.
		assertTrue(new SettingsStore(activity).getSet("favorites").contains("专心"));
	}
}
