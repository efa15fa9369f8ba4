/*
 * Robolectric tests of ViewPagerCacheActivity, the paged picture and memo viewer, run against a
 * local AppServer started for each test. Each test opens the activity with intent extras, waits
 * until its pager has built page views, then reads its private views through reflection and clicks
 * prev, next or a page item. Speech is checked through the "SpeechSynthesizer" log tag, where the
 * synthesizer writes each text it speaks as "speak {voice}: {text}". Two tests restart the server
 * on the same port with other data, so that URLs the app built or cached earlier still point at
 * it.
 */
package com.norrelor.lmkz.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.cloud.SpeechError;
import com.norrelor.app.MyApplication;
import com.norrelor.app.StandIn;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.lmkz.util.cache.DiskCache;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewPagerCacheActivityTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = StandIn.start();
		// Robolectric's MediaPlayer shadow needs media info for every data source; this reports
		// 100 ms of duration and no preparation delay for any source, so a test can fire the
		// prepared callback itself.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
	}

	@After
	public void tearDown() {
		// Each test starts its own server, so stopping it here frees the port for the next one.
		server.stop();
	}

	/** Opens the viewer with the extras that a message or jump card passes and waits for its pages. */
	private ViewPagerCacheActivity open(String url, String action, String voice) throws Exception {
		// A speed of "50" goes along only when a voice is given; with no voice both extras are
		// null.
		Intent intent = new Intent().putExtra("url", url).putExtra("title", "图文").putExtra("action", action)
				.putExtra("voice", voice).putExtra("speed", voice == null ? null : "50");
		ViewPagerCacheActivity activity = Robolectric.buildActivity(ViewPagerCacheActivity.class, intent).setup().get();
		// The pages arrive from the server after setup() returns, so callers wait until the pager
		// has child views before reading them.
		StandIn.waitFor(() -> ((ViewGroup) getField(activity, "viewPager")).getChildCount() > 0);
		return activity;
	}

	private static String text(ViewPagerCacheActivity activity, String field) {
		return ((TextView) getField(activity, field)).getText().toString();
	}

	/** The TextView showing text, or the item view around it. */
	private static View find(View view, String text) {
		// A depth-first search that returns the first TextView whose whole text equals the text,
		// or null if none matches.
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) return found;
		}
		return null;
	}

	private static View item(ViewPagerCacheActivity activity, String text) {
		// Throws NullPointerException when no view in the pager shows the text, because find
		// returns null.
		return (View) find((View) getField(activity, "viewPager"), text).getParent();
	}

	@Test
	public void pagesThroughTheDocumentWithinItsEnds() throws Exception {
		ViewPagerCacheActivity activity = open("/image/spring", "b", null);
		assertEquals("图文", text(activity, "titleView"));
		assertEquals("1", text(activity, "pageNumberView"));
		assertEquals("/3", text(activity, "pageCountView"));
		assertNotNull(item(activity, "春天来了, 小草绿了"));
		View prev = find(activity.getWindow().getDecorView(), "上一页");
		View next = find(activity.getWindow().getDecorView(), "下一页");
		// On the first page, prev leaves the page number at 1.
		prev.performClick();
		assertEquals("1", text(activity, "pageNumberView"));
		// Three clicks from page 1 would pass the last page, so the third click must leave the
		// number at 3. The label counts from 1, while the pager's item index counts from 0.
		for (int i = 0; i < 3; i++) next.performClick();
		assertEquals("3", text(activity, "pageNumberView"));
		assertEquals(2, ((android.support.v4.view.ViewPager) getField(activity, "viewPager")).getCurrentItem());
		prev.performClick();
		assertEquals("2", text(activity, "pageNumberView"));
	}

	@Test
	public void tapPlaysCachedAudio() throws Exception {
		ViewPagerCacheActivity activity = open("/image/spring", "b", null);
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		String audio = "http://127.0.0.1:" + app.serverPort + "/files/image/spring1.wav";
		DiskCache audioCache = getField(activity, "audioCache");
		// The audio cache is keyed by the MD5 of the full URL, port included, and fills in the
		// background, so the test waits for the entry before tapping.
		StandIn.waitFor(() -> audioCache.get(CommonUtils.md5(audio)) != null);
		item(activity, "春天来了, 小草绿了").performClick();
		MediaPlayer player = getField(activity, "mediaPlayer");
		// Runs the prepared callback, which the activity must answer by starting playback. An
		// empty synthesizer log shows the text was not spoken in place of the sound.
		shadowOf(player).invokePreparedListener();
		assertTrue(player.isPlaying());
		assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").isEmpty());
	}

	@Test
	public void tapSpeaksTextWithoutAudioAndShowsSpeechErrors() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		ViewPagerCacheActivity activity = open("http://127.0.0.1:" + app.serverPort + "/image/poem", "b", "xiaoyan");
		assertEquals("/4", text(activity, "pageCountView"));
		item(activity, "床前明月光").performClick();
		assertEquals("speak xiaoyan: 床前明月光", ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg);
		// A synthesis error with code 20001 must show a toast that carries the code.
		new SpeechListener(activity).onCompleted(new SpeechError(20001, "network"));
		assertEquals("语音合成失败,错误码: 20001", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void memoModeShowsTheMemoAtItsSize() throws Exception {
		ViewPagerCacheActivity activity = open("/image/memo1", "memo", null);
		TextView memo = getField(activity, "memoView");
		float scale = activity.getResources().getDisplayMetrics().scaledDensity;
		assertEquals("apple 苹果: 红红的, 圆圆的", memo.getText().toString());
		// The expected size in pixels is sp times scaledDensity, cut down to an int. For example,
		// 20 sp at a density of 1.33 gives 26.6, which becomes 26 px.
		assertEquals((int) (20 * scale), memo.getTextSize(), 0);
		find(activity.getWindow().getDecorView(), "下一页").performClick();
		assertEquals("orange 橘子: 黄黄的, 甜甜的", memo.getText().toString());
		assertEquals((int) (24 * scale), memo.getTextSize(), 0);
		item(activity, "橘子").performClick();
		// No voice extra was given, yet the speech is expected in the voice "xiaoqi".
		assertEquals("speak xiaoqi: 橘子", ShadowLog.getLogsForTag("SpeechSynthesizer").get(0).msg);
	}

	@Test
	public void memoModeWithoutPagesShowsNone() throws Exception {
		File data = Files.createTempDirectory("image").toFile();
		// The data holds only an empty page list, under the name "empty".
		Files.write(new File(data, "image.json").toPath(), "{\"doc\": {\"empty\": []}}".getBytes(StandardCharsets.UTF_8));
		int port = server.port();
		server.stop();
		// Same port and same keys, so the app's configured server address stays valid.
		server = AppServer.start(data, port, server.dictKey, server.decodeKey);
		ViewPagerCacheActivity activity = Robolectric.buildActivity(ViewPagerCacheActivity.class,
				new Intent().putExtra("url", "/image/empty").putExtra("action", "memo")).setup().get();
		// The page count of "/0" is the sign that loading has finished, since no page views will
		// ever appear.
		StandIn.waitFor(() -> text(activity, "pageCountView").equals("/0"));
		assertEquals("", text(activity, "memoView"));
		((TextView) getField(activity, "memoView")).performClick();
		assertTrue(ShadowLog.getLogsForTag("SpeechSynthesizer").isEmpty());
	}

	@Test
	public void secondOpenFindsItsImagesInTheDiskCache() throws Exception {
		ActivityController<ViewPagerCacheActivity> first = Robolectric.buildActivity(ViewPagerCacheActivity.class,
				new Intent().putExtra("url", "/image/poem").putExtra("action", "b")).setup();
		// The first open must finish loading the images into the disk cache before the server
		// loses its files.
		StandIn.waitFor(() -> ((ImageView) ((ViewGroup) item(first.get(), "低头思故乡")).getChildAt(0)).getDrawable() != null);
		// No title extra is given here, so the default title is expected.
		assertEquals("看图", text(first.get(), "titleView"));
		first.pause().stop().destroy();
		// The server again, on the same port, now without its image files.
		int port = server.port();
		server.stop();
		File data = Files.createTempDirectory("image").toFile();
		// Only image.json is copied, with no files directory, so every /files/ request now answers
		// 404. The path is relative to the working directory.
		Files.copy(new File("stubs/standin/data/image.json").toPath(), new File(data, "image.json").toPath());
		server = AppServer.start(data, port, server.dictKey, server.decodeKey);
		ViewPagerCacheActivity activity = open("/image/poem", "b", null);
		// The same URLs, kept the same by reusing the port, must now be served from the disk
		// cache.
		assertNotNull(((ImageView) ((ViewGroup) item(activity, "床前明月光")).getChildAt(0)).getDrawable());
	}
}
