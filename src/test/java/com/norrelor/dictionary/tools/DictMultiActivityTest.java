package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norrelor.app.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;
import widget.wheelview.WheelView;

@RunWith(RobolectricTestRunner.class)
public class DictMultiActivityTest {
	private AppServer server;
	private DictMultiActivity activity;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
		activity = Robolectric.buildActivity(DictMultiActivity.class).setup().get();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private View screen() {
		return activity.getWindow().getDecorView();
	}

	private void search(String text, int mode) {
		Views.find(screen(), WheelView.class, null).setCurrentItem(mode);
		Views.find(screen(), EditText.class, null).setText(text);
		Views.find(screen(), Button.class, "搜索").performClick();
	}

	@Test
	public void matchesInTheModeInTheComparatorsOrder() throws Exception {
		Views.find(screen(), WheelView.class, null).performClick();
		assertEquals("开  头", Views.find(screen(), WheelView.class, null).getText().toString());
		Views.find(screen(), EditText.class, null).setText("一");
		Views.find(screen(), Button.class, "搜索").performClick();
		StandIn.waitFor(() -> Views.texts(screen()).contains("一 · 开头匹配|共3条|"));
		assertTrue(Views.texts(screen()).contains("|一心  yī xīn|一丝不苟  yī sī bù gǒu|一心一意  yī xīn yī yì|"));

		search("心 虚", 2);
		StandIn.waitFor(() -> Views.texts(screen()).contains("心 虚 · 结尾匹配|共3条|"));
		assertTrue(Views.texts(screen()).contains("|一心  yī xīn|专心  zhuān xīn|虚心  xū xīn|"));

		search("心", 4);
		StandIn.waitFor(() -> Views.texts(screen()).contains("心 · 重复匹配|共1条|心心相印"));
		Views.find(screen(), TextView.class, "心心相印  xīn xīn xiāng yìn").performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DictDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("心心相印", detail.getStringExtra("text"));
	}

	@Test
	public void noMatchShowsNotFoundAndEmptyInputStartsNothing() throws Exception {
		search("龙", 3);
		StandIn.waitFor(() -> Views.texts(screen()).contains("没有找到匹配的字词"));
		assertTrue(Views.texts(screen()).contains("龙 · 中间匹配|没有找到|"));
		search(" ", 0);
		StandIn.waitFor(() -> true);
		assertTrue(activity.items.isEmpty());
		assertEquals("龙", activity.currentWord);
	}
}
