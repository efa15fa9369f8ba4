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
	// logger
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

	@Override
	public final native void onAttach(Context context);

	@Override
	public final native void onResume();

	@Override
	public final native void onDestroy();

	@Override
	public final native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	@Override
	public final native void a(boolean visible);

	@Override
	public final native void a();

	@Override
	public final native boolean a(HashMap params);
}
