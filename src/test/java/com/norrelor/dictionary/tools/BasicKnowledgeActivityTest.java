/*
 * Robolectric test of the basic-knowledge screen against the local AppServer. It checks that the
 * menu page appears, and again after recreation, and that taps on it hide and then show the title.
 * menuPage runs the looper until a view containing the menu text exists.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.norrelor.app.StandIn;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class BasicKnowledgeActivityTest {
	private AppServer server;

	@Before
	public void start() throws Exception { server = StandIn.start(); }

	@After
	public void stop() { server.stop(); }

	@Test
	public void showsTheMenuPageAndATouchTogglesTheTitle() throws Exception {
		ActivityController<BasicKnowledgeActivity> controller = Robolectric.buildActivity(BasicKnowledgeActivity.class, new Intent().putExtra("title", "基础知识")).setup();
		// This first wait only lets the page load before the activity is recreated.
		menuPage(controller.get());
		BasicKnowledgeActivity activity = controller.recreate().get();
		TextView page = menuPage(activity);
		assertTrue(page.getText().toString().endsWith("包围结构。"));
		// access$3100 returns the title view, which shows the title passed in the intent.
		View title = BasicKnowledgeActivity.access$3100(activity);
		assertEquals("基础知识", ((TextView) title).getText().toString());

		// The first tap hides the title and the second shows it again.
		touch(page);
		assertEquals(View.GONE, title.getVisibility());
		touch(page);
		assertEquals(View.VISIBLE, title.getVisibility());
	}

	/** The page with the menu, once the activity shows it. */
	private static TextView menuPage(BasicKnowledgeActivity activity) throws Exception {
		ArrayList<View> found = new ArrayList<View>();
		StandIn.waitFor(() -> {
			// findViewsWithText adds to the list, so the condition holds once any match has been
			// added.
			activity.getWindow().getDecorView().findViewsWithText(found, "汉字的基本笔画", View.FIND_VIEWS_WITH_TEXT);
			return !found.isEmpty();
		});
		return (TextView) found.get(0);
	}

	private static void touch(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// The UP comes 10 ms after the DOWN at the same point, so the two events form a short tap.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 5, 5, 0));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
	}
}
