/*
 * Shows the stored listening-arithmetic settings, lets the user change them in a dialog, and
 * starts TingSuanPlayActivity with them. The settings live in the private "tingsuan" preferences
 * as an int "max" (default 20) and a string "symbols" of full-width plus and minus signs (default
 * both). Separate listener classes handle the buttons and the dialog buttons, and they call back
 * through the numbered static accessors to open the dialog, save, or start a round.
 */
package com.norrelor.dictionary.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norrelor.app.util.AppEnvironment;

/**
 * Listening arithmetic settings: the number range and the operations of a round, kept in preferences.
 */
public final class TingSuanSettingActivity extends Activity {

	private SharedPreferences preferences;
	private TextView summaryView;
	private Button settingButton, startButton;
	private EditText maxInput;
	private CheckBox plusBox, minusBox;
	/**
	 * One listener object serves both buttons; access$000 gives it startButton.
	 */
	private View.OnClickListener clickListener = new TingSuanSettingClickListener(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("tingsuan", Context.MODE_PRIVATE);
		String title = getIntent().getStringExtra("title");
		float density = AppEnvironment.getDensity(this);
		int green = Color.rgb(89, 146, 33);

		TextView titleView = new TextView(this);
		titleView.setText(title == null ? "听算" : title);
		titleView.setTextColor(Color.WHITE);
		titleView.setBackgroundColor(green);
		// Sizes are pixels scaled by density, so 20 * density px equals 20 dp; it is not 20 sp and
		// does not follow the user's font scale.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20 * density);
		titleView.setGravity(Gravity.CENTER);
		summaryView = new TextView(this);
		summaryView.setTextColor(green);
		summaryView.setTextSize(TypedValue.COMPLEX_UNIT_PX, 18 * density);
		summaryView.setPadding((int) (16 * density), (int) (16 * density), (int) (16 * density), (int) (16 * density));
		summaryView.setLineSpacing(8, 1.2f);
		settingButton = new Button(this);
		settingButton.setText("设置");
		settingButton.setOnClickListener(clickListener);
		startButton = new Button(this);
		startButton.setText("开始听算");
		startButton.setOnClickListener(clickListener);

		LinearLayout root = new LinearLayout(this);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		root.addView(titleView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (48 * density)));
		root.addView(summaryView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(settingButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		root.addView(startButton, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		setContentView(root);
		showSettings();
	}

	/**
	 * Shows the kept settings.
	 */
	private void showSettings() {
		// These are the same defaults used by openSettingsDialog and startRound, so a fresh
		// install shows 20 and both operations.
		summaryView.setText("数字范围：" + preferences.getInt("max", 20) + "以内\n运算："
				+ preferences.getString("symbols", "＋－"));
	}

	/**
	 * Opens the settings dialog with the kept values.
	 */
	private void openSettingsDialog() {
		float density = AppEnvironment.getDensity(this);
		String symbols = preferences.getString("symbols", "＋－");
		// The widgets are rebuilt each time the dialog opens and kept in fields, because
		// saveSettings reads them when the positive button's listener calls it.
		maxInput = new EditText(this);
		maxInput.setInputType(InputType.TYPE_CLASS_NUMBER);
		maxInput.setHint("10～100");
		maxInput.setText(String.valueOf(preferences.getInt("max", 20)));
		plusBox = new CheckBox(this);
		plusBox.setText("＋ 加法");
		plusBox.setChecked(symbols.contains("＋"));
		minusBox = new CheckBox(this);
		minusBox.setText("－ 减法");
		minusBox.setChecked(symbols.contains("－"));
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), 0);
		TextView label = new TextView(this);
		label.setText("数字范围（以内）");
		layout.addView(label);
		layout.addView(maxInput);
		label = new TextView(this);
		label.setText("运算");
		layout.addView(label);
		layout.addView(plusBox);
		layout.addView(minusBox);
		new AlertDialog.Builder(this).setTitle("听算设置").setView(layout)
				.setPositiveButton("确定", new TingSuanSettingDialogListener(this))
				.setNegativeButton("取消", new TingSuanSettingDialogCancelListener(this)).show();
	}

	/**
	 * Keeps the dialog's values, or refuses them with a toast: the range must be 10 to 100 and one
	 * operation at least must be chosen.
	 */
	private void saveSettings() {
		String text = maxInput.getText().toString().trim();
		// Plus always comes before minus in the string; with only minus ticked it is one character
		// long.
		String symbols = (plusBox.isChecked() ? "＋" : "") + (minusBox.isChecked() ? "－" : "");
		if (text.length() == 0) {
			Toast.makeText(this, "请输入数字范围", Toast.LENGTH_SHORT).show();
		} else if (text.length() > 3 || Integer.parseInt(text) < 10 || Integer.parseInt(text) > 100) {
			Toast.makeText(this, "数字范围须在10～100之间", Toast.LENGTH_SHORT).show();
		} else if (symbols.length() == 0) {
			Toast.makeText(this, "请至少选择一种运算", Toast.LENGTH_SHORT).show();
		} else {
			// A value is written only after it passes every check; the summary is then redrawn
			// from the stored values.
			preferences.edit().putInt("max", Integer.parseInt(text)).putString("symbols", symbols).commit();
			showSettings();
		}
	}

	/**
	 * Starts a round with the kept settings.
	 */
	private void startRound() {
		String symbols = preferences.getString("symbols", "＋－");
		// Each character of symbols becomes one array entry, so "＋－" gives {"＋", "－"}.
		String[] chosen = new String[symbols.length()];
		for (int i = 0; i < chosen.length; i++) {
			chosen[i] = symbols.substring(i, i + 1);
		}
		Intent intent = new Intent(this, TingSuanPlayActivity.class);
		// The play screen receives max as an int extra and symbols as a String array extra.
		intent.putExtra("max", preferences.getInt("max", 20));
		intent.putExtra("symbols", chosen);
		startActivity(intent);
	}

	static Button access$000(TingSuanSettingActivity activity) {
		return activity.startButton;
	}

	/**
	 * These accessors give the listener classes access to the private button and methods.
	 */
	static void access$100(TingSuanSettingActivity activity) {
		activity.openSettingsDialog();
	}

	static void access$200(TingSuanSettingActivity activity) {
		activity.saveSettings();
	}

	static void access$300(TingSuanSettingActivity activity) {
		activity.startRound();
	}
}
