/*
 * Tests the single-word lookup screen. lookUp() types into the first EditText and clicks 查询, and
 * Views.texts() reads the screen as TextView texts, each followed by "|". A fresh activity is
 * built for each test against a running AppServer, and the controller is kept so a test can
 * recreate it.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.norrelor.app.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class DictMonoActivityTest {
	private AppServer server;
	private ActivityController<DictMonoActivity> controller;
	private DictMonoActivity activity;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
		controller = Robolectric.buildActivity(DictMonoActivity.class).setup();
		activity = controller.get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private View screen() {
		return activity.getWindow().getDecorView();
	}

	private void lookUp(String text) {
		Views.find(screen(), EditText.class, null).setText(text);
		Views.find(screen(), Button.class, "查询").performClick();
	}

	@Test
	public void showsTheEntryOfAWord() throws Exception {
		lookUp("一心一意");
		StandIn.waitFor(() -> Views.texts(screen()).contains("一心一意  yī xīn yī yì"));
		// The "|" between the label and the explanation means they must be adjacent TextViews in
		// tree order.
		assertTrue(Views.texts(screen()).contains("说明|心思意念专一，没有别的念头。"));
		// Reassigned so that screen() reads the recreated window; lookups must keep working after
		// recreation.
		activity = controller.recreate().get();
		lookUp("一心");
		StandIn.waitFor(() -> Views.texts(screen()).contains("一心  yī xīn"));
		assertTrue(Views.texts(screen()).contains("说明|齐心；专心。"));
	}

	@Test
	public void missingWordShowsNotFoundAndSendsItsReport() throws Exception {
		lookUp("无此词语");
		StandIn.waitFor(() -> Views.texts(screen()).contains("没有找到“无此词语”"));
		StandIn.waitFor(() -> server.reports.size() == 1);
		// The report for a missing word carries the mono: prefix, the hanyu source and not found.
		assertTrue(server.reports.get(0).contains("mono:") && server.reports.get(0).contains("hanyu"));
		assertTrue(server.reports.get(0).contains("not found"));
	}

	@Test
	public void emptyInputStartsNothing() throws Exception {
		lookUp("  ");
		assertEquals(false, Views.find(screen(), Button.class, "查询").isEnabled());
		StandIn.waitFor(() -> true);
		// query stays null when the input is only spaces, so no lookup was begun.
		assertNull(activity.query);
	}
}
