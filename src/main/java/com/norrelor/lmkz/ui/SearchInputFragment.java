/*
 * Collects a word to look up and hands it to the host activity. The query button starts disabled,
 * and SearchTextWatcher enables it whenever the trimmed input is non-empty.
 * SearchButtonClickListener then hides the keyboard and sends the text with the "word" tag through
 * the MessageHelper cast in onAttach. Static accessors give those listener classes access to the
 * fragment's private fields.
 */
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

public final class SearchInputFragment extends Fragment implements LifecycleListener {
	private LinearLayout wrapperLayout;
	private RelativeLayout topLayout;
	private RelativeLayout bottomLayout;
	private Button confirmButton;
	private EditText inputText;
	/**
	 * Set in onAttach, so sending relies on the fragment being attached.
	 */
	private MessageHelper helper;
	
	/**
	 * Both are made once per instance with this fragment as owner, before any view exists.
	 */
	private View.OnClickListener clickListener = new SearchButtonClickListener(this);
	private TextWatcher textWatcher = new SearchTextWatcher(this);
	
	/**
	 * Static, so it is shared by all instances and kept after a recreation. markInitialized only
	 * ever sets it to true.
	 */
	private static boolean initialized = false;
	private static float scale;

	static {
		// Runs once at class load, before any method here can run.
		fixHelper.fixfunc(new int[]{1311, 1312, 1313, 1314, 1315, 1316, 1317, 1318});
	}

	static EditText getInputText(SearchInputFragment fragment) {
		return fragment.inputText;
	}

	static MessageHelper getHelper(SearchInputFragment fragment) {
		return fragment.helper;
	}

	static boolean isInitialized() {
		return initialized;
	}

	static Button getConfirmButton(SearchInputFragment fragment) {
		return fragment.confirmButton;
	}

	static void markInitialized() {
		initialized = true;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		wrapperLayout = new LinearLayout(getActivity());
		wrapperLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout = new RelativeLayout(getActivity());
		confirmButton = new Button(getActivity());
		// generateViewId gives a unique id that the input field's LEFT_OF rule refers to.
		confirmButton.setId(View.generateViewId());
		confirmButton.setText("查询");
		// Stays disabled until the watcher sees non-blank text; typing only spaces keeps it off.
		confirmButton.setEnabled(false);
		confirmButton.setOnClickListener(clickListener);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		topLayout.addView(confirmButton, params);
		inputText = new EditText(getActivity());
		inputText.setHint("输入要查的字词");
		// Single line, so Enter does not insert a line break.
		inputText.setSingleLine(true);
		inputText.addTextChangedListener(textWatcher);
		params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.LEFT_OF, confirmButton.getId());
		topLayout.addView(inputText, params);
		wrapperLayout.addView(topLayout);
		return wrapperLayout;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Throws ClassCastException unless the host activity implements MessageHelper.
		helper = (MessageHelper) context;
	}

	@Override
	public boolean showResult(HashMap result) {
		// Returns false without reading the result map.
		return false;
	}

	@Override
	public void onKeyboardShown(boolean keyboardShown) {
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void reset() {
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
