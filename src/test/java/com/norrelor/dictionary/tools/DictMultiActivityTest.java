/*
 * Tests the multi-word search screen, where a WheelView picks the match mode, the EditText holds
 * the words and 搜索 starts the search. search() sets all three in that order. Results are read
 * through Views.texts(), whose "|" marks each TextView, so the exact list strings also fix the
 * result order. The headings the tests wait for tie mode 1 to 开头匹配, 2 to 结尾匹配, 3 to 中间匹配 and 4 to
 * 重复匹配. One test rewrites the server's data so that the config lists its sources out of index
 * order.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.norrelor.app.MyApplication;
import com.norrelor.app.StandIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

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
		// Clicking the wheel shows 开  头 with its two spaces, and the search that follows uses that
		// mode.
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
		// Clicking a row starts DictDetailActivity with the word alone, without its pinyin, as the
		// "text" extra.
		Views.find(screen(), TextView.class, "心心相印  xīn xīn xiāng yìn").performClick();
		Intent detail = shadowOf(activity).getNextStartedActivity();
		assertEquals(DictDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals("心心相印", detail.getStringExtra("text"));
	}

	@Test
	public void sourcesListedOutOfIndexOrderAreAllSearched() throws Exception {
		File data = Files.createTempDirectory("dict").toFile();
		Files.copy(new File("stubs/standin/data/hanyu.json").toPath(), new File(data, "hanyu.json").toPath());
		// %%s comes out of String.format as %s, so format(source, 1) yields "index": 1 and leaves
		// "/word?q=%s" and "/match?q=%s&mode=%s" for the app to fill.
		String source = "{\"domain\": \"hanyu\", \"url\": \"/site/hanyu\", \"index\": %d, \"request\": \"/word?q=%%s\", "
				+ "\"search\": \"/match?q=%%s&mode=%%s\", \"parserequest\": \"entry\", \"parsesearch\": \"list\"}";
		// The source with index 1 is listed before the one with index 0.
		String config = "{\"config\": {\"multi\": [" + String.format(source, 1) + ", " + String.format(source, 0) + "]}}";
		Files.write(new File(data, "dict.json").toPath(), config.getBytes(StandardCharsets.UTF_8));
		// The first activity's executor is shut down and drained, so none of its tasks runs
		// against the server after the restart.
		ScheduledExecutorService first = ReflectionHelpers.getField(activity, "executor");
		first.shutdown();
		first.awaitTermination(10, TimeUnit.SECONDS);
		int port = server.port();
		server.stop();
		// The new server reads the temporary directory on the old port, with the old server's
		// keys.
		server = AppServer.start(data, port, server.dictKey, server.decodeKey);
		((MyApplication) RuntimeEnvironment.getApplication()).clearCache();
		activity = Robolectric.buildActivity(DictMultiActivity.class).setup().get();
		search("一", 1);
		StandIn.waitFor(() -> Views.texts(screen()).contains("一 · 开头匹配|共3条|"));
		// Both sources are kept, and the first is the one with index 0, so the list is ordered by
		// index.
		assertEquals(2, DictMultiActivity.access$3900().size());
		assertEquals(0, ((HashMap) DictMultiActivity.access$3900().get(0)).get("index"));
	}

	@Test
	public void noMatchShowsNotFoundAndEmptyInputStartsNothing() throws Exception {
		search("龙", 3);
		StandIn.waitFor(() -> Views.texts(screen()).contains("没有找到匹配的字词"));
		assertTrue(Views.texts(screen()).contains("龙 · 中间匹配|没有找到|"));
		// Mode 0 with only a space starts no search: items stay empty and currentWord keeps the
		// last searched word.
		search(" ", 0);
		StandIn.waitFor(() -> true);
		assertTrue(activity.items.isEmpty());
		assertEquals("龙", activity.currentWord);
	}
}
