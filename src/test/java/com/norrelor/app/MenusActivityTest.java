/*
 * Robolectric tests of the hub activity: its four tab labels, that each entry on each tab starts
 * the screen listed in SCREENS, the search box, and that the chosen tab is kept for a new
 * activity. Entries are pressed with DOWN and UP touch events followed by 500 ms of looper time.
 * Started intents are read from the shadow activity's queue.
 */
package com.norrelor.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norrelor.dictionary.tools.*;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class MenusActivityTest {
	/**
	 * Expected targets in the order the loop meets the entries, tab by tab and child by child; the
	 * size must equal the total number of entries.
	 */
	private static final List<Class<?>> SCREENS = Arrays.asList(IndexActivity.class, PageActivity.class, ReleaseActivity.class,
			BiHuaActivity.class, DictMonoActivity.class, DictMultiActivity.class, TingSuanSettingActivity.class,
			YinBiaoActivity.class, ZuoWenActivity.class, BasicKnowledgeActivity.class, AboutActivity.class);

	/**
	 * Every child must be a TextView, or the cast throws.
	 */
	private static List<String> texts(View view) {
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.add(((TextView) ((ViewGroup) view).getChildAt(i)).getText().toString());
		return texts;
	}

	private static void tap(View view) {
		// The touch at (1,1) falls inside the entry's bounds; the looper advance lets handlers
		// posted after the UP run before the intent is read.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}

	@Test
	public void showsItsTabsAndEveryEntryStartsItsScreen() {
		MenusActivity hub = Robolectric.buildActivity(MenusActivity.class).setup().get();
		// The first child of the view with id 1 holds the tab labels.
		assertEquals(Arrays.asList("学习", "字典", "练习", "更多"), texts(((ViewGroup) hub.findViewById(1)).getChildAt(0)));
		ViewPager pager = hub.findViewById(4);
		int n = 0;
		for (int tab = 0; tab < 4; tab++) {
			pager.setCurrentItem(tab, false);
			shadowOf(Looper.getMainLooper()).idle();
			ViewGroup page = null;
			// Only the page whose left edge equals the pager's scroll offset is on screen;
			// neighbouring pages are also children of the pager, so they are skipped.
			for (int i = 0; i < pager.getChildCount(); i++) if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = (ViewGroup) pager.getChildAt(i);
			for (int i = 0; i < page.getChildCount(); i++) {
				tap(page.getChildAt(i));
				Intent intent = shadowOf(hub).getNextStartedActivity();
				assertEquals(texts(page).get(i), intent.getStringExtra("title"));
				assertEquals(SCREENS.get(n++).getName(), intent.getComponent().getClassName());
				// n has already been incremented, so n == 2 means the second screen, PageActivity,
				// which must be told to load the "cards" page.
				if (n == 2) assertEquals("cards", intent.getStringExtra("name"));
			}
		}
		// Every entry in SCREENS was met, and no more.
		assertEquals(SCREENS.size(), n);
	}

	@Test
	public void searchBoxLooksUpItsTextAndAnEmptyBoxStartsNothing() {
		MenusActivity hub = Robolectric.buildActivity(MenusActivity.class).setup().get();
		EditText box = MenusActivity.access$3000(hub);
		// The spaces around the character are trimmed before the lookup, as the expected text
		// shows.
		box.setText(" 好 ");
		tap(hub.findViewById(3));
		Intent intent = shadowOf(hub).getNextStartedActivity();
		assertEquals(DictDetailActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals("好", intent.getStringExtra("text"));
		assertEquals("查词", intent.getStringExtra("title"));
		// An empty box starts nothing.
		box.setText("");
		tap(hub.findViewById(3));
		assertNull(shadowOf(hub).getNextStartedActivity());
	}

	@Test
	public void chosenTabIsRememberedAndTheCoverOpens() {
		ActivityController<MenusActivity> first = Robolectric.buildActivity(MenusActivity.class).create();
		ShadowWindowManagerImpl windows = Shadow.extract(first.get().getWindowManager());
		// Right after create, the window manager holds two views, the activity and a cover; after
		// resume and visible only one is left, so the cover has gone.
		assertEquals(2, windows.getViews().size());
		first.start().postCreate(null).resume().visible();
		assertEquals(1, windows.getViews().size());
		((ViewPager) first.get().findViewById(4)).setCurrentItem(2);
		// A second of looper time lets the tab change settle before the activity is torn down.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		first.pause().stop().destroy();
		MenusActivity again = Robolectric.buildActivity(MenusActivity.class).setup().get();
		assertEquals(2, ((ViewPager) again.findViewById(4)).getCurrentItem());
	}
}
