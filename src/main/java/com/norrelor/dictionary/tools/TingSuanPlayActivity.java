/*
 * Runs a listening arithmetic drill of ten questions per round. startRound, reached through
 * access$3100, builds ten addition or subtraction questions, zeroes the score and calls
 * speakQuestion. speakQuestion synthesizes the spoken question into a cache file for the speech
 * listener. The score, question number and chosen symbols are static, so initStatics resets them
 * at class load and again in each onCreate. access$5200 redraws the score as a percentage, a count
 * out of 10 and a progress bar, and the dialog built in onCreate offers another round or exit.
 */
package com.norrelor.dictionary.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ali.fixHelper;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.norrelor.lmkz.audio.AudioPlayer;
import com.norrelor.app.util.ExpressionEvaluator;
import com.norrelor.lmkz.audio.RecordTask;
import com.norrelor.app.util.TextListAdapter;
import com.norrelor.app.util.AppEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class TingSuanPlayActivity extends Activity {
	
	static {
		// Runs once at class load, before the later static block that resets the statics.
		fixHelper.fixfunc(new int[] { 792, 793, 794, 795 });
	}
	
	private ArrayList records,pages,questions;
	private TextListAdapter adapter;
	/**
	 * Static and shared by all instances. initStatics sets the default plus and minus, and the
	 * "symbols" extra may replace them.
	 */
	private static String[] symbols = null;
	/**
	 * The number of correct answers out of 10. Helpers read and write it through access$3700 and
	 * access$3900.
	 */
	private static int score = 0;
	private RelativeLayout header,footer;
	private ListView listView;
	private Button playButton;
	private SpeechSynthesizer synthesizer = null;
	private TextView statusView, valueView,countLabel;
	private ScheduledExecutorService executor = Executors.newScheduledThreadPool(1);
	private ScheduledFuture timerTask;
	private Handler uiHandler = new TingSuanPlayHandler(this);
	/**
	 * Counts from 1 during a round and is 0 before the first round.
	 */
	private static int questionNumber = 0;
	private ProgressBar progressBar;
	private float progressValue;
	private String currentText,progressFormat;
	private int currentIndex;
	private NumberFormat numberFormat;
	private byte[] audioData = null;
	private AudioPlayer audioPlayer;
	private RecordTask currentTask;
	private AlertDialog dialog;
	private View.OnClickListener startListener = new TingSuanPlayClickListener(this);
	private View.OnClickListener stopListener = new TingSuanPlayStopClickListener(this);
	private SynthesizerListener speechListener = new TingSuanPlaySpeechListener(this);
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Resets the shared statics, so a new screen does not carry over the previous screen's
		// score or symbols.
		initStatics();
		String[] chosen = getIntent().getStringArrayExtra("symbols");
		// The "symbols" extra replaces the defaults only when it is present and non-empty.
		if (chosen != null && chosen.length > 0) {
			symbols = chosen;
		}
		String title = getIntent().getStringExtra("title");
		// Sizes below are set in pixels scaled by density: at density 2.0 the title is 20 * 2.0 =
		// 40 px.
		float density = AppEnvironment.getDensity(this);
		int green = Color.rgb(89, 146, 33);

		header = new RelativeLayout(this);
		header.setBackgroundColor(green);
		TextView titleView = new TextView(this);
		titleView.setText(title == null ? "听算" : title);
		titleView.setTextColor(Color.WHITE);
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * density);
		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) (48 * density));
		param.addRule(RelativeLayout.CENTER_IN_PARENT);
		titleView.setGravity(Gravity.CENTER);
		header.addView(titleView, param);

		statusView = new TextView(this);
		statusView.setText("点击开始，听题心算");
		statusView.setTextColor(green);
		statusView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * density);
		statusView.setGravity(Gravity.CENTER);
		statusView.setPadding(0, (int) (12 * density), 0, (int) (12 * density));

		questions = new ArrayList();
		records = new ArrayList();
		adapter = new TextListAdapter(this, records);
		listView = new ListView(this);
		listView.setAdapter(adapter);
		listView.setDividerHeight(0);

		footer = new RelativeLayout(this);
		footer.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
		progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
		// A maximum of 100 lets score * 10 in access$5200 fill the bar at 10 of 10.
		progressBar.setMax(100);
		// Id 1 is the anchor for the RelativeLayout.BELOW rules of the three views placed under
		// the bar.
		progressBar.setId(1);
		footer.addView(progressBar, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		valueView = new TextView(this);
		valueView.setTextColor(green);
		valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * density);
		param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.BELOW, 1);
		param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		param.addRule(RelativeLayout.CENTER_VERTICAL);
		footer.addView(valueView, param);
		countLabel = new TextView(this);
		countLabel.setTextColor(Color.BLACK);
		countLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, 16 * density);
		param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.BELOW, 1);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		footer.addView(countLabel, param);
		playButton = new Button(this);
		playButton.setText("开始");
		playButton.setOnClickListener(startListener);
		param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.BELOW, 1);
		param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		footer.addView(playButton, param);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.addView(header, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(statusView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		root.addView(footer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);

		numberFormat = NumberFormat.getPercentInstance();
		progressFormat = "%d/%d";
		// Shows 0% and 0/10 before any round starts.
		access$5200(this);

		synthesizer = SpeechSynthesizer.createSynthesizer(this, null);
		synthesizer.setParameter("voice_name", "xiaoyan");
		audioPlayer = new AudioPlayer();
		TingSuanPlayDialogListener dialogListener = new TingSuanPlayDialogListener(this);
		// One dialog serves every round, and the same listener handles both of its buttons.
		dialog = new AlertDialog.Builder(this).setTitle("听算").setMessage("十道题做完了，再来一轮？")
				.setPositiveButton("再来一轮", dialogListener).setNegativeButton("退出", dialogListener).create();
	}

	/**
	 * Starts a round: ten questions within the chosen range, the score at 0, then the first question.
	 */
	private void startRound() {
		score = 0;
		questionNumber = 1;
		// Bounds the numbers and defaults to 20. It must be at least 2, because nextInt needs a
		// positive bound.
		int max = getIntent().getIntExtra("max", 20);
		Random random = new Random();
		questions.clear();
		records.clear();
		for (int i = 0; i < 10; i++) {
			String symbol = symbols[random.nextInt(symbols.length)];
			int first, second;
			if ("－".equals(symbol)) {
				// For subtraction, first is 2..max and second is 1..first-1, so the answer is at
				// least 1. With max 20 and first 13, second is 1..12.
				first = 2 + random.nextInt(max - 1);
				second = 1 + random.nextInt(first - 1);
			} else {
				// For any other symbol, first is 1..max-1 and second is 1..max-first, so the sum
				// stays at or below max. With max 20 and first 13, second is 1..7.
				first = 1 + random.nextInt(max - 1);
				second = 1 + random.nextInt(max - first);
			}
			// Questions keep full-width signs, for example "13－5＝"; speakQuestion and access$4000
			// rewrite those signs.
			questions.add(first + symbol + second + "＝");
		}
		adapter.notifyDataSetChanged();
		// Redraws the zeroed score.
		access$5200(this);
		playButton.setText("停止");
		// The same button now stops the round. access$5000 lets helpers put startListener back.
		playButton.setOnClickListener(stopListener);
		speakQuestion();
	}

	/**
	 * Speaks the current question into a file; the speech listener plays it.
	 */
	private void speakQuestion() {
		// questionNumber counts from 1, so it reads index questionNumber - 1. The signs are
		// replaced with the spoken words for plus, minus and equals.
		currentText = ((String) questions.get(questionNumber - 1)).replace("＋", "加").replace("－", "减").replace("＝", "等于");
		statusView.setText("第" + questionNumber + "题");
		// Every question writes to the same cache file, so each one overwrites the previous
		// question's audio.
		synthesizer.synthesizeToUri(currentText, new File(getCacheDir(), "tingsuan.pcm").getPath(), speechListener);
	}
	
	protected void onDestroy() {
		synthesizer.destroy();
		// Null when no timer has been stored through access$3400.
		if (timerTask != null) {
			timerTask.cancel(true);
		}
		// Drops pending handler messages so none reaches the activity after it is destroyed.
		uiHandler.removeCallbacksAndMessages(null);
		audioPlayer.stop();
		executor.shutdownNow();
		super.onDestroy();
	}
	
	/**
	 * Called both from the static block at class load and from each onCreate.
	 */
	static void initStatics(){
		score = 0;
		questionNumber = 0;
		symbols = new String[]{ "＋", "－" };
	}
	
	
	private static byte[] readFileBytes(final String filePath) {
        final File file = new File(filePath);
        FileInputStream in = null;
        byte[] bytes = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file length. If the file cannot be opened, the exception
            // is caught and the method returns null.
            bytes = new byte[(int)file.length()];
            in.read(bytes);
        }
        catch (Exception ex) {}
        // The stream is closed whether or not the read succeeded, and a failure to close is
        // ignored.
        if (in != null) {
            try {
                in.close();
            }
            catch (Exception ex2) {}
        }
        return bytes;
    }
	
	static{
		// Runs after the earlier static block and gives the statics their defaults at class load.
		initStatics();
	}

	static int access$2900() {
		return questionNumber;
	}

	static void access$3000(int index) {
		questionNumber = index;
	}

	static void access$3100(TingSuanPlayActivity activity) {
		activity.startRound();
	}

	static void access$3200(TingSuanPlayActivity activity, RecordTask task) {
		activity.currentTask = task;
	}

	static void access$3300(TingSuanPlayActivity activity, ArrayList list) {
		activity.pages = list;
	}

	static void access$3400(TingSuanPlayActivity activity, ScheduledFuture task) {
		activity.timerTask = task;
	}

	static void access$3500(TingSuanPlayActivity activity, byte[] data) {
		activity.audioData = data;
	}

	static byte[] access$3600(String filePath) {
		return readFileBytes(filePath);
	}

	static int access$3700() {
		return score;
	}

	static ArrayList access$3800(TingSuanPlayActivity activity) {
		return activity.questions;
	}

	static void access$3900(int value) {
		score = value;
	}

	// Shows the result of the current question's expression
	static void access$4000(TingSuanPlayActivity activity) {
		// questionNumber counts from 1, so question 1 reads questions[0].
		if (activity.questions != null && activity.questions.size() > 0 && questionNumber - 1 < activity.questions.size()) {
			// Turns the full-width plus, minus and equals signs into ASCII so the evaluator can
			// read the left side. "13－5＝" becomes "13-5=", and left is "13-5".
			String expression = ((String) activity.questions.get(questionNumber - 1)).replace("\uff0b", "+").replace("\uff0d", "-")
					.replace("\uff1d", "=");
			String left = expression.substring(0, expression.indexOf("=")).trim();
			ExpressionEvaluator.getInstance();
			// Nothing is shown when the evaluator rejects the expression.
			if (ExpressionEvaluator.isValidExpression(left)) {
				ExpressionEvaluator.getInstance();
				String result = ExpressionEvaluator.evaluate(left);
				// The toast shows only the result's text before its first dot.
				Toast.makeText(activity, result.substring(0, result.indexOf(".")), Toast.LENGTH_SHORT).show();
			}
		}
	}

	static ArrayList access$4100(TingSuanPlayActivity activity) {
		return activity.pages;
	}

	static RecordTask access$4200(TingSuanPlayActivity activity) {
		return activity.currentTask;
	}

	static ScheduledExecutorService access$4300(TingSuanPlayActivity activity) {
		return activity.executor;
	}

	static byte[] access$4400(TingSuanPlayActivity activity) {
		return activity.audioData;
	}

	static Handler access$4500(TingSuanPlayActivity activity) {
		return activity.uiHandler;
	}

	static AudioPlayer access$4600(TingSuanPlayActivity activity) {
		return activity.audioPlayer;
	}

	static int access$4700(TingSuanPlayActivity activity) {
		return activity.currentIndex;
	}

	static Button access$4800(TingSuanPlayActivity activity) {
		return activity.playButton;
	}

	static TextListAdapter access$4900(TingSuanPlayActivity activity) {
		return activity.adapter;
	}

	static View.OnClickListener access$5000(TingSuanPlayActivity activity) {
		return activity.startListener;
	}

	static ScheduledFuture access$5100(TingSuanPlayActivity activity) {
		return activity.timerTask;
	}

	// Updates the score display out of 10 questions
	static void access$5200(TingSuanPlayActivity activity) {
		// A score of 7 gives 0.7. The percent format shows that as 70%, the label as "7/10" and
		// the bar as 70 of 100.
		double value = score / 10.0;
		activity.valueView.setText(activity.numberFormat.format(value));
		activity.countLabel.setText(String.format(activity.progressFormat, score, 10));
		activity.progressBar.setProgress(score * 10);
	}

	static AlertDialog access$5300(TingSuanPlayActivity activity) {
		return activity.dialog;
	}

	static void access$5400(TingSuanPlayActivity activity) {
		activity.speakQuestion();
	}

	static SpeechSynthesizer access$5500(TingSuanPlayActivity activity) {
		return activity.synthesizer;
	}
}
