package com.norrelor.dictionary.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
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

import java.io.File;
import java.io.FileInputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

/**
 * Listening arithmetic practice: ten questions scored into a count and a progress bar.
 */
public class TingSuanPlayActivity extends Activity {
	
	static {
		// Runs at class load, ahead of the later static block.
		fixHelper.fixfunc(new int[] { 792, 793, 794, 795 });
	}
	
	private ArrayList records,pages,lines;
	private TextListAdapter adapter;
	private static String[] symbols = null;
	/**
	 * These statics keep their values across instances of the activity until initStatics runs
	 * again.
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
	private static int selectedIndex = 0;
	private ProgressBar progressBar;
	private float progressValue;
	private String currentText,progressFormat;
	private int currentIndex;
	private NumberFormat numberFormat;
	private byte[] audioData = null;
	private AudioPlayer session;
	private RecordTask currentTask;
	private AlertDialog dialog;
	private View.OnClickListener clickListener = new TingSuanPlayClickListener(this);
	private View.OnClickListener toggleListener = new TingSuanPlayStopClickListener(this);
	private SynthesizerListener speechListener = new TingSuanPlaySpeechListener(this);
	
	public native void onCreate(Bundle paramBundle);
	private native void d();
	private native void c();
	
   protected native void onDestroy();
	
	/**
	 * Resets the shared score, question index and symbols. The static block below calls it when
	 * the class loads.
	 */
	static void initStatics(){
		score = 0;
		selectedIndex = 0;
		// Full-width plus and minus, the same characters that are converted to ASCII before
		// evaluation.
		symbols = new String[]{ "＋", "－" };
	}
	
	
	/**
	 * Reads the whole file into an array sized from its length. Returns null when the file cannot
	 * be opened. The stream is closed whether reading succeeded or not.
	 */
	private static byte[] readFileBytes(final String filePath) {
        final File file = new File(filePath);
        FileInputStream in = null;
        byte[] audioData = null;
        try {
            in = new FileInputStream(file);
            audioData = new byte[(int)file.length()];
            in.read(audioData);
        }
        catch (Exception ex) {}
        if (in != null) {
            try {
                in.close();
            }
            catch (Exception ex2) {}
        }
        return audioData;
    }
	
	static{
		initStatics();
	}

	static int access$2900() {
		return selectedIndex;
	}

	static void access$3000(int index) {
		selectedIndex = index;
	}

	static void access$3100(TingSuanPlayActivity activity) {
		activity.d();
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
		return activity.lines;
	}

	static void access$3900(int value) {
		score = value;
	}

	// Shows the result of the current question's expression
	static void access$4000(TingSuanPlayActivity activity) {
		// selectedIndex counts from 1, so question 1 reads lines[0].
		if (activity.lines != null && activity.lines.size() > 0 && selectedIndex - 1 < activity.lines.size()) {
			// Full-width plus, minus and equals are turned into ASCII so the calculator can parse
			// them.
			String expression = ((String) activity.lines.get(selectedIndex - 1)).replace("\uff0b", "+").replace("\uff0d", "-")
					.replace("\uff1d", "=");
			// Only the text before the first "=" is evaluated, so each line must contain an equals
			// sign.
			String left = expression.substring(0, expression.indexOf("=")).trim();
			ExpressionEvaluator.getInstance();
			if (ExpressionEvaluator.isValidExpression(left)) {
				ExpressionEvaluator.getInstance();
				String result = ExpressionEvaluator.evaluate(left);
				// Shows the result only up to its first ".", e.g. "12.0" shows "12" and "7.5"
				// shows "7". The result must contain a point.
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
		return activity.session;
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
		return activity.clickListener;
	}

	static ScheduledFuture access$5100(TingSuanPlayActivity activity) {
		return activity.timerTask;
	}

	// Updates the score display out of 10 questions
	static void access$5200(TingSuanPlayActivity activity) {
		// Score out of 10 questions, e.g. 7 gives 0.7 for the number format.
		double value = score / 10.0;
		activity.valueView.setText(activity.numberFormat.format(value));
		// Fills the format with the score and the total, e.g. 7 and 10.
		activity.countLabel.setText(String.format(activity.progressFormat, Integer.valueOf(score), Integer.valueOf(10)));
		// Scaled by 10, e.g. score 7 sets progress 70.
		activity.progressBar.setProgress(score * 10);
	}

	static AlertDialog access$5300(TingSuanPlayActivity activity) {
		return activity.dialog;
	}
}
