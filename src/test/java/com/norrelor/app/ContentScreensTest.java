/*
 * Robolectric tests of the index, card page and release screens against a local AppServer that is
 * started before each test and stopped after it. Each test builds an activity and runs the main
 * looper through StandIn.waitFor until the server's replies show up in views. It then clicks items
 * and checks the Intent the activity starts next. The helpers find views by type in the decor
 * tree, open the card page and wait for its spinner to go, and reach a page's first card through
 * its fragment's tag.
 */
package com.norrelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrelor.app.util.CommonUtils;
import com.norrelor.lmkz.image.ViewPagerCacheActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ContentScreensTest {
	private AppServer server;

	@Before
	public void start() throws Exception {
		// StandIn.start also points the application at the server's port and clears its cache, so
		// each test fetches its data afresh.
		server = StandIn.start();
	}

	@After
	public void stop() {
		server.stop();
	}

	/**
	 * Depth-first search in child order, counting the view itself; returns the first view of the
	 * type, or null when the tree has none.
	 */
	private static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) return type.cast(view);
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) return found;
			}
		return null;
	}

	/**
	 * Checks that the intent opens ViewPagerCacheActivity with these extras; a missing extra reads
	 * as null, so passing null asserts that the extra is absent.
	 */
	private static void assertViewer(Intent intent, String url, String title, String action, String voice, String speed) {
		assertEquals(ViewPagerCacheActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(url, intent.getStringExtra("url"));
		assertEquals(title, intent.getStringExtra("title"));
		assertEquals(action, intent.getStringExtra("action"));
		assertEquals(voice, intent.getStringExtra("voice"));
		assertEquals(speed, intent.getStringExtra("speed"));
	}

	private static ActivityController<PageActivity> openPages(String name) throws Exception {
		ActivityController<PageActivity> controller = Robolectric.buildActivity(PageActivity.class,
				new Intent().putExtra("title", "卡片").putExtra("name", name)).setup();
		// The progress bar is looked up once, before the wait; the page counts as loaded when the
		// bar goes GONE, and the extra idle runs any view work posted after that.
		View spinner = find(controller.get().getWindow().getDecorView(), ProgressBar.class);
		StandIn.waitFor(() -> spinner.getVisibility() == View.GONE);
		shadowOf(Looper.getMainLooper()).idle();
		return controller;
	}

	/** The first card of a page, as its fragment shows it. */
	private static TextView card(PageActivity activity, int page) {
		// FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", and
		// the pager here has id 2; the page's fragment must already exist, or getView is called on
		// null.
		View grid = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:2:" + page).getView();
		// The first card is the first child of the grid's first child.
		return (TextView) ((ViewGroup) ((ViewGroup) grid).getChildAt(0)).getChildAt(0);
	}

	@Test
	public void indexListsTheMessagesAndOpensOnlyThoseWithAnAction() throws Exception {
		IndexActivity activity = Robolectric.buildActivity(IndexActivity.class, new Intent().putExtra("title", "消息")).setup().get();
		ListView list = find(activity.getWindow().getDecorView(), ListView.class);
		StandIn.waitFor(() -> list.getVisibility() == View.VISIBLE);
		// The server's index holds four messages; position 1 carries an action, so clicking it
		// starts the viewer with that message's URL, title, voice and speed.
		assertEquals(4, list.getAdapter().getCount());
		list.performItemClick(null, 1, 1);
		assertViewer(shadowOf(activity).getNextStartedActivity(), "/image/poem", "古诗朗读: 静夜思", "b", "xiaoqi", "50");
		// Positions 0 and 3 have no action, so neither click starts anything and the queue of
		// started activities stays empty.
		list.performItemClick(null, 0, 0);
		list.performItemClick(null, 3, 3);
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void pagesShowTheirCardsAndAJumpItemOpensTheViewer() throws Exception {
		ActivityController<PageActivity> controller = openPages("cards");
		PageActivity activity = controller.get();
		ViewPager pager = activity.findViewById(2);
		assertEquals(2, pager.getAdapter().getCount());
		assertEquals("读一读", pager.getAdapter().getPageTitle(1));
		assertEquals("苹果", card(activity, 0).getText().toString());
		// After the switch to the second page, at position 1, the TextView returned by access$3900
		// reads 2.
		pager.setCurrentItem(1);
		assertEquals("2", PageActivity.access$3900(activity).getText().toString());
		card(activity, 1).performClick();
		// A jump card's URL comes out absolute, with the loopback server's port, while the index
		// message above keeps its relative path.
		assertViewer(shadowOf(activity).getNextStartedActivity(), "http://127.0.0.1:" + server.port() + "/image/spring",
				"春天的图画", "b", "xiaoqi", "50");
		// Recreating checks that the pager and its fragments come back and show the first card
		// again.
		PageActivity recreated = controller.recreate().get();
		StandIn.waitFor(() -> recreated.findViewById(2) != null);
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(card(recreated, 0).isShown());
		assertEquals("苹果", card(recreated, 0).getText().toString());
	}

	@Test
	public void aTurnedCardShowsItsBackAndPlaysItsAudio() throws Exception {
		// ShadowMediaPlayer needs media info for a source before it can prepare it; here every
		// source gets a 500 ms length and no preparation delay.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
		PageActivity activity = openPages("cards").get();
		// The audio is keyed by the md5 of the file's full URL; the wait lasts until the map
		// returned by access$4000 holds that key.
		String key = CommonUtils.md5("http://127.0.0.1:" + server.port() + "/files/page/apple.wav");
		StandIn.waitFor(() -> PageActivity.access$4000().get(key) != null);
		TextView card = card(activity, 0);
		card.performClick();
		// 400 ms of looper time lets the turn finish, after which the card shows its back text,
		// apple.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
		assertEquals("apple", card.getText().toString());
		// Idling the rest of the queue lets the player that access$4300 returns start playing.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PageActivity.access$4300().isPlaying());
	}

	@Test
	public void releaseShowsItsLinesAndSendsThem() throws Exception {
		ReleaseActivity activity = Robolectric.buildActivity(ReleaseActivity.class, new Intent().putExtra("title", "发布")).setup().get();
		ListView list = find(activity.getWindow().getDecorView(), ListView.class);
		StandIn.waitFor(() -> list.getVisibility() == View.VISIBLE);
		assertEquals(4, list.getAdapter().getCount());
		// The send button is the first Button in the tree.
		Button send = find(activity.getWindow().getDecorView(), Button.class);
		assertEquals(View.VISIBLE, send.getVisibility());
		send.performClick();
		// The click starts a chooser whose EXTRA_INTENT holds the ACTION_SEND; its text is the
		// four lines, each followed by a newline.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, sent.getAction());
		assertEquals("版本 1.1 更新说明\n1. 新增听算练习\n2. 卡片可以翻面朗读\n3. 修正笔画显示\n", sent.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void aPageReplyThatCannotBeParsedBuildsNoPager() throws Exception {
		// pages is a static field; setting it to null through reflection drops what an earlier
		// test left there, so this page is fetched and parsed anew.
		Field pages = PageActivity.class.getDeclaredField("pages");
		pages.setAccessible(true);
		pages.set(null, null);
		PageActivity activity = openPages("nosuchdoc").get();
		// An unparsable reply builds no pager with id 2 and hides the page counter.
		assertNull(activity.findViewById(2));
		assertEquals(View.GONE, PageActivity.access$3900(activity).getVisibility());
	}
}
