/*
 * Robolectric tests of the application object. They check its singleton, default settings, server
 * host and crash handler at start, and that a stored setting is read again by onCreate. They also
 * check that a crash is written to a file under files/crash and then passed on to the handler that
 * was installed before.
 */
package com.norrelor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.norrelor.app.util.CrashHandler;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
	@Test
	public void startsWithItsSettingsAndCrashHandler() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		assertSame(app, MyApplication.getInstance());
		// With nothing stored, apkcheck defaults to true.
		assertEquals(Boolean.TRUE, app.settings.get("apkcheck"));
		assertEquals("127.0.0.1", app.serverHost);
		assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
	}

	@Test
	public void storedApkCheckIsReadAtStart() {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		// commit writes at once, so the value is there when onCreate runs again by hand.
		app.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("apkcheck", false).commit();
		app.onCreate();
		assertEquals(Boolean.FALSE, app.settings.get("apkcheck"));
	}

	@Test
	public void crashIsRecordedAndHandedOn() throws Exception {
		MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
		AtomicReference<Throwable> handedOn = new AtomicReference<Throwable>();
		// This handler is installed before init, and the crash must reach it after being recorded.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> handedOn.set(e));
		CrashHandler.getInstance().init(app);
		RuntimeException crash = new RuntimeException("boom");
		Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), crash);
		assertSame(crash, handedOn.get());
		// Records sit one level down, in the first subdirectory of crash; exactly one file is
		// expected for this crash.
		File[] versions = new File(app.getFilesDir(), "crash").listFiles();
		File[] records = versions[0].listFiles();
		assertEquals(1, records.length);
		String record = new String(Files.readAllBytes(records[0].toPath()), StandardCharsets.UTF_8);
		assertTrue(record.contains("boom"));
		assertTrue(record.contains(Thread.currentThread().getName()));
	}
}
