package com.norrelor.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import standin.AppServer;

/** Starts the server stand-in on a free loopback port and points the app at it, as the hub readies the app. */
public final class StandIn {
	public static AppServer start() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		AppServer server = AppServer.start(new File("stubs/standin/data"), 0, app.dictKey, app.decodeKey);
		app.serverPort = String.valueOf(server.port());
		app.clearCache();
		return server;
	}

	/** Runs the main looper until the condition holds, for work that other threads hand back to it. */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) return;
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}
}
