/*
 * Tests the phonetic symbol screen, which shows every symbol group on opening and looks up the
 * typed word when the keyboard closes. ask() acts out the keyboard: it lays the root out at half
 * height, fires a global layout, sets the text, then lays the root out at full height again. The
 * result view, the input and the handler are reached through YinBiaoActivity's static access
 * methods.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.norrelor.app.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.AppServer;

@RunWith(RobolectricTestRunner.class)
public class YinBiaoActivityTest {
	private AppServer server;

	@Before
	public void start() throws Exception { server = StandIn.start(); }

	@After
	public void stop() { server.stop(); }

	@Test
	public void opensWithEverySymbolAndAsksTheInputWhenTheKeyboardCloses() throws Exception {
		YinBiaoActivity activity = Robolectric.buildActivity(YinBiaoActivity.class, new Intent().putExtra("title", "音标")).setup().get();
		TextView result = YinBiaoActivity.access$3600(activity);
		StandIn.waitFor(() -> result.getText().toString().contains("/ŋ/"));
		// Six groups, each separated from the next by one blank line.
		assertEquals(6, result.getText().toString().split("\n\n").length);

		ask(activity, "ship");
		StandIn.waitFor(() -> !result.getText().toString().contains("/ŋ/"));
		// "ship" yields its two symbols, each with a kind and three sample words.
		assertEquals("/ɪ/  短元音\nsit  ship  big  \n\n/ʃ/  清辅音\nshe  ship  fish", result.getText().toString());

		ask(activity, "xyz");
		StandIn.waitFor(() -> result.getText().toString().equals("未找到：xyz"));
		YinBiaoHandler handler = (YinBiaoHandler) YinBiaoActivity.access$3400(activity);
		// An unknown word sets lastStatus to 1 and leaves nothing pending.
		assertEquals(1, handler.lastStatus);
		assertEquals(0, handler.pendingCount);
	}

	@Test
	public void keyboardOpeningAsksNothingAndAStoppedServerIsShown() throws Exception {
		YinBiaoActivity activity = Robolectric.buildActivity(YinBiaoActivity.class).setup().get();
		TextView result = YinBiaoActivity.access$3600(activity);
		StandIn.waitFor(() -> result.getText().length() > 0);
		// The keyboard is opened with the server down, and pendingCount stays 0, so opening alone
		// asks nothing.
		server.stop();
		View root = (View) YinBiaoActivity.access$3100(activity).getParent();
		root.layout(0, 0, root.getWidth(), root.getHeight() / 2);
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		assertEquals(0, ((YinBiaoHandler) YinBiaoActivity.access$3400(activity)).pendingCount);
		ask(activity, "see");
		// With the server down, the lookup shows the connection error and the view from
		// access$3500 is hidden.
		StandIn.waitFor(() -> result.getText().toString().equals("无法连接服务器"));
		assertFalse(YinBiaoActivity.access$3500(activity).isShown());
	}

	/** The keyboard opens over the screen while the text is typed, then closes. */
	private static void ask(YinBiaoActivity activity, String text) {
		// The view laid out is the input's parent.
		View root = (View) YinBiaoActivity.access$3100(activity).getParent();
		int width = root.getWidth(), height = root.getRootView().getHeight();
		// Half the root view's height stands for the keyboard being open; laying out the full
		// height again stands for it closing, which starts the lookup.
		root.layout(0, 0, width, height / 2);
		root.getViewTreeObserver().dispatchOnGlobalLayout();
		YinBiaoActivity.access$3100(activity).setText(text);
		root.layout(0, 0, width, height);
		root.getViewTreeObserver().dispatchOnGlobalLayout();
	}
}
