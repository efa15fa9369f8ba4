package com.norrelor.lmkz.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;
import com.norrelor.app.util.MessageHelper;

import java.util.HashMap;

import widget.wheelview.HorizontalWheelView;

/**
 * 搜索界面主类。
 */
public final class MatchFragment extends Fragment implements LifecycleListener {
	// header
	private RelativeLayout topLayout;
	// view
	private EditText inputText;
	private Button searchButton;
	// mode
	private String[] modeNames = { "精  准", "开  头", "结  尾", "中  间", "重  复" };
	/**
	 * Same order and length as modeNames: one index picks both a label and its key. Keys 1–4 are
	 * the keys ModeNameMap turns into result labels.
	 */
	private String[] modeKeys = { "", "start", "end", "middle", "repeat" };
	/**
	 * Index into modeNames and modeKeys, so it must stay in 0–4. It starts at the first entry.
	 */
	private int mode = 0;
	// control
	private RelativeLayout bottomLayout;
	private LinearLayout wheelLayout;
	private HorizontalWheelView wheelView;
	// helper
	private MessageHelper helper;
	// 状态
	private float wheelPosition;
	private boolean matchDone = false;

	// 监听
	private View.OnClickListener clickListener = new MatchClickListener(this);
	private TextWatcher textWatcher = new MatchTextWatcher(this);

	static {
		fixHelper.fixfunc(new int[]{1613, 1614, 1615, 1616, 1617, 1618, 1619});
	}

	/**
	 * Fragments need a public no-arg constructor so the system can recreate them.
	 */
	public MatchFragment() {
	}
	static EditText getInputText(MatchFragment fragment) {
		return fragment.inputText;
	}
	static Button getSearchButton(MatchFragment fragment) {
		return fragment.searchButton;
	}
	static MessageHelper getHelper(MatchFragment fragment) {
		return fragment.helper;
	}
	static String getModeKey(MatchFragment fragment) {
		return fragment.modeKeys[fragment.mode];
	}
	static void setMode(MatchFragment fragment, int mode) {
		fragment.mode = mode;
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		helper = (MessageHelper) context;
	}

	@Override
	public final void onResume() {
		super.onResume();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout = new RelativeLayout(context);
		searchButton = new Button(context);
		searchButton.setId(View.generateViewId());
		searchButton.setText("搜索");
		searchButton.setEnabled(false);
		searchButton.setOnClickListener(clickListener);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topLayout.addView(searchButton, params);
		inputText = new EditText(context);
		inputText.setHint("输入字词，多个用空格分开");
		inputText.setSingleLine(true);
		inputText.addTextChangedListener(textWatcher);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.LEFT_OF, searchButton.getId());
		topLayout.addView(inputText, params);
		rootLayout.addView(topLayout);
		bottomLayout = new RelativeLayout(context);
		wheelLayout = new LinearLayout(context);
		wheelView = new HorizontalWheelView(context);
		wheelView.setItems(modeNames);
		wheelView.setCurrentItem(mode);
		wheelView.addScrollListener(new MatchWheelListener(this));
		wheelLayout.addView(wheelView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		bottomLayout.addView(wheelLayout, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		rootLayout.addView(bottomLayout);
		return rootLayout;
	}

	@Override
	public final void onKeyboardShown(boolean keyboardShown) {
	}

	@Override
	public final void reset() {
	}

	@Override
	public final boolean showResult(HashMap result) {
		return false;
	}
}
