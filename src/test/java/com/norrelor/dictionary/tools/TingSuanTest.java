/*
 * Tests the mental arithmetic feature: a settings screen that sets the number range and operations
 * and starts a round, a play screen that speaks ten questions and shows each answer, and
 * ExpressionEvaluator. The play screen's timed tasks are run by hand. step() pulls every queued
 * task off its executor, runs it on the test thread, then advances the main looper 200 ms, and
 * waitFor() repeats that until a condition holds. Speech is checked through ShadowLog lines under
 * the SpeechSynthesizer tag, and toasts carry each answer.
 */
package com.norrelor.dictionary.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norrelor.app.util.ExpressionEvaluator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TingSuanTest {
	/** 200 ms of the main looper's clock; the task that waits 3 s in the play screen's executor runs now. */
	private static void step(TingSuanPlayActivity play) throws InterruptedException {
		// Removing a task before running it means it runs once here and not also on a pool thread;
		// remove() returns false for a task that has already left the queue.
		ScheduledThreadPoolExecutor executor = (ScheduledThreadPoolExecutor) TingSuanPlayActivity.access$4300(play);
		for (Runnable task : executor.getQueue()) {
			if (executor.remove(task)) task.run();
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		// A short real pause lets work started on other threads finish before the next check.
		Thread.sleep(20);
	}

	private static void waitFor(TingSuanPlayActivity play, BooleanSupplier condition) throws InterruptedException {
		// The limit is 60 s of wall-clock time; the condition is checked before each step, so one
		// that already holds returns at once.
		long end = System.currentTimeMillis() + 60000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			step(play);
		}
	}

	/**
	 * Builds a pre-order list of the view and all of its descendants.
	 */
	private static void views(View view, List<View> out) {
		out.add(view);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) views(((ViewGroup) view).getChildAt(i), out);
		}
	}

	/**
	 * When text is given, the match must be a TextView, because of the cast, with exactly that
	 * text; the first match in pre-order wins.
	 */
	private static <T extends View> T find(View root, Class<T> type, String text) {
		List<View> all = new ArrayList<>();
		views(root, all);
		for (View v : all) {
			if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return type.cast(v);
		}
		return null;
	}

	private static int answer(String line) {
		// Drops the full-width equals sign and splits just before and just after a full-width plus
		// or minus: "12－4＝" becomes "12－4", then ["12", "－", "4"], giving 8. Only one operator is
		// read.
		String[] parts = line.replace("＝", "").split("(?=[＋－])|(?<=[＋－])");
		int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[2]);
		return parts[1].equals("＋") ? a + b : a - b;
	}

	private static void press(AlertDialog dialog, int which) {
		dialog.getButton(which).performClick();
		// Idling the main looper runs whatever the click posted before the test reads the result.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static List<String> spoken() {
		List<String> out = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SpeechSynthesizer")) out.add(item.msg);
		return out;
	}

	/**
	 * Opens the settings dialog from the 设置 text, fills in the range, always ticks addition, sets
	 * subtraction from the flag, and returns the dialog still open for the caller to press.
	 */
	private static AlertDialog settingsDialog(TingSuanSettingActivity settings, String max, boolean minus) {
		find(settings.getWindow().getDecorView(), TextView.class, "设置").performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		View form = shadowOf(dialog).getView();
		find(form, EditText.class, null).setText(max);
		find(form, CheckBox.class, "＋ 加法").setChecked(true);
		find(form, CheckBox.class, "－ 减法").setChecked(minus);
		return dialog;
	}

	@Test
	public void settingsStartARoundThatSpeaksTenQuestionsAndTheirAnswers() throws Exception {
		Intent hub = new Intent().putExtra("title", "听算");
		TingSuanSettingActivity settings = Robolectric.buildActivity(TingSuanSettingActivity.class, hub).setup().get();
		// Range 10 with addition only, so every question is a sum of at most 10.
		press(settingsDialog(settings, "10", false), DialogInterface.BUTTON_POSITIVE);
		TingSuanSettingActivity.access$000(settings).performClick();
		Intent start = shadowOf(settings).getNextStartedActivity();
		assertEquals(TingSuanPlayActivity.class.getName(), start.getComponent().getClassName());

		TingSuanPlayActivity play = Robolectric.buildActivity(TingSuanPlayActivity.class, start).setup().get();
		TingSuanPlayActivity.access$4800(play).performClick();
		// Waits until the static counter read through access$3700 reaches 10.
		waitFor(play, () -> TingSuanPlayActivity.access$3700() == 10);
		List<String> lines = TingSuanPlayActivity.access$3800(play);
		assertEquals(10, lines.size());
		List<String> spoken = spoken();
		assertEquals(10, spoken.size());
		for (int i = 0; i < 10; i++) {
			String line = lines.get(i);
			assertTrue(line, line.matches("\\d+＋\\d+＝"));
			assertTrue(line, answer(line) <= 10);
			// Each spoken line is the shown line with ＋ read as 加 and ＝ as 等于, so "3＋5＝" is spoken
			// as "synthesize xiaoyan: 3加5等于".
			assertEquals("synthesize xiaoyan: " + line.replace("＋", "加").replace("＝", "等于"), spoken.get(i));
		}
		assertEquals(10, TingSuanPlayActivity.access$4900(play).getCount());
		// The latest toast shows the last question's answer.
		assertEquals(String.valueOf(answer(lines.get(9))), ShadowToast.getTextOfLatestToast());
		AlertDialog end = TingSuanPlayActivity.access$5300(play);
		assertTrue(end.isShowing());
		assertEquals("开始", TingSuanPlayActivity.access$4800(play).getText().toString());

		// The positive button resets the counter to 0 and speaks one more question, making 11
		// lines; the negative button then closes the screen.
		press(end, DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, TingSuanPlayActivity.access$3700());
		assertEquals(1, TingSuanPlayActivity.access$2900());
		assertEquals(11, spoken().size());
		press(end, DialogInterface.BUTTON_NEGATIVE);
		assertTrue(play.isFinishing());
	}

	@Test
	public void eachAnswerShowsItsValueAndTheScoreUntilStopped() throws Exception {
		// Built without extras, so the screen uses its own defaults; with ten questions each
		// answer adds 10 to the progress, and 2 answers give 20.
		TingSuanPlayActivity play = Robolectric.buildActivity(TingSuanPlayActivity.class).setup().get();
		View root = play.getWindow().getDecorView();
		assertTrue(find(root, TextView.class, "0/10") != null);
		TingSuanPlayActivity.access$4800(play).performClick();
		waitFor(play, () -> TingSuanPlayActivity.access$3700() == 1);
		List<String> lines = TingSuanPlayActivity.access$3800(play);
		assertEquals(String.valueOf(answer(lines.get(0))), ShadowToast.getTextOfLatestToast());
		assertTrue(find(root, TextView.class, "1/10") != null);
		assertTrue(find(root, TextView.class, "10%") != null);
		assertEquals(10, find(root, ProgressBar.class, null).getProgress());
		waitFor(play, () -> TingSuanPlayActivity.access$3700() == 2);
		assertEquals(String.valueOf(answer(lines.get(1))), ShadowToast.getTextOfLatestToast());
		assertEquals(20, find(root, ProgressBar.class, null).getProgress());

		// A second click on the button stops the round and turns its text back to 开始.
		TingSuanPlayActivity.access$4800(play).performClick();
		assertEquals("开始", TingSuanPlayActivity.access$4800(play).getText().toString());
		int heard = spoken().size();
		// 25 steps move the main clock 5 s, past the 3 s wait, and still nothing more is asked or
		// spoken and no end dialog opens.
		for (int i = 0; i < 25; i++) step(play);
		assertEquals(2, TingSuanPlayActivity.access$3700());
		assertEquals(heard, spoken().size());
		assertFalse(TingSuanPlayActivity.access$5300(play).isShowing());
	}

	@Test
	public void calculatorTakesANegativeResultAndChecksEachDivisor() throws Exception {
		// On a pool thread, so a loop that never ends fails the test and does not stop the run.
		assertEquals("-3.0", CompletableFuture.supplyAsync(() -> ExpressionEvaluator.evaluate("(2-5)")).get(10, TimeUnit.SECONDS));
		// A trailing operator and a zero divisor are refused while 0.5 passes, so the divisor is
		// checked by its value.
		assertFalse(ExpressionEvaluator.isValidExpression("8/"));
		assertFalse(ExpressionEvaluator.isValidExpression("8/0"));
		assertTrue(ExpressionEvaluator.isValidExpression("8/0.5"));
		assertEquals("16.0", ExpressionEvaluator.evaluate("8/0.5"));
	}

	@Test
	public void settingsLeftEmptyOrOutOfRangeAreRefused() {
		TingSuanSettingActivity settings = Robolectric.buildActivity(TingSuanSettingActivity.class).setup().get();
		View root = settings.getWindow().getDecorView();
		// The summary the screen shows before any change: range 20, both operations.
		String kept = "数字范围：20以内\n运算：＋－";
		assertTrue(find(root, TextView.class, kept) != null);
		// Each case pairs an input with the toast it must give. 9 and 101 fall just outside 10 to
		// 100, whose two ends are accepted in the first test (10) and at the end of this one
		// (100).
		String[][] cases = { { "", "请输入数字范围" }, { "9", "数字范围须在10～100之间" },
				{ "101", "数字范围须在10～100之间" } };
		for (String[] c : cases) {
			press(settingsDialog(settings, c[0], true), DialogInterface.BUTTON_POSITIVE);
			assertEquals(c[1], ShadowToast.getTextOfLatestToast());
			// A refused setting leaves the summary unchanged.
			assertTrue(find(root, TextView.class, kept) != null);
		}
		AlertDialog dialog = settingsDialog(settings, "50", true);
		find(shadowOf(dialog).getView(), CheckBox.class, "＋ 加法").setChecked(false);
		find(shadowOf(dialog).getView(), CheckBox.class, "－ 减法").setChecked(false);
		press(dialog, DialogInterface.BUTTON_POSITIVE);
		assertEquals("请至少选择一种运算", ShadowToast.getTextOfLatestToast());
		// Cancelling keeps the old summary even when the input is valid.
		press(settingsDialog(settings, "50", true), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(find(root, TextView.class, kept) != null);
		press(settingsDialog(settings, "100", true), DialogInterface.BUTTON_POSITIVE);
		assertTrue(find(root, TextView.class, "数字范围：100以内\n运算：＋－") != null);
	}
}
