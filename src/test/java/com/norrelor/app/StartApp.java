/*
 * Starts the AppServer with the stubs data on the fixed port 9333 and opens the hub. For each tab
 * it prints the visible texts and writes a PNG of the screen under target/screenshots. Native
 * graphics mode makes root.draw render real pixels into the bitmap.
 */
package com.norrelor.app;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import standin.AppServer;

/** The start command (README): server stand-in on 9333, the hub; prints its texts and a PNG per tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
	@Test
	public void start() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		AppServer server = AppServer.start(new File("stubs/standin/data"), 9333, app.dictKey, app.decodeKey);
		View root = Robolectric.buildActivity(MenusActivity.class).setup().get().getWindow().getDecorView();
		ViewPager pager = root.findViewById(4);
		for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
			pager.setCurrentItem(tab, false);
			// A second of looper time lets the new tab lay out and draw before it is printed.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			print(root, pager);
			Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
			root.draw(new Canvas(bitmap));
			// Tab 0 writes menus.png, and tab 2 for example writes menus-2.png.
			File out = new File("target/screenshots", tab == 0 ? "menus.png" : "menus-" + tab + ".png");
			out.getParentFile().mkdirs();
			try (FileOutputStream os = new FileOutputStream(out)) {
				bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
			}
			System.out.println("-> " + out + "\n");
		}
		server.stop();
	}

	private static void print(View view, ViewPager pager) {
		// Pager pages whose left edge differs from the scroll offset are off screen and skipped; a
		// TextView with no text prints its hint.
		if (view.getParent() == pager && view.getLeft() != pager.getScrollX()) return;
		if (view instanceof TextView) System.out.println(((TextView) view).length() > 0 ? ((TextView) view).getText() : ((TextView) view).getHint());
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), pager);
	}
}
