package com.norrelor.lmkz.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;
import com.norrelor.app.util.MessageHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

/**
 * 结果展示类
 */
public final class ResultFragment extends Fragment implements LifecycleListener {

	/**
	 * Shared by every instance. reportOnce dereferences it, so it must be set before the first
	 * report.
	 */
	private static MessageHelper helper;

	/**
	 * Starts false on class load. After the first reportOnce call it stays true, so later calls
	 * send nothing.
	 */
	private static boolean reported = false;

	private TextView titleView;

	private TextView statusView;

	private TextView hintView;

	private RelativeLayout headerLayout;
	
	private RelativeLayout contentLayout;

	private RelativeLayout resultLayout;
	
	private RelativeLayout footerLayout;
	
	private ArrayList results;
	
	private String query;
	
	private String keyword;
	
	private String matchMode;
	
	private float scoreValue;
	
	/**
	 * Built in the constructor with this fragment as owner, so it is never null after
	 * construction.
	 */
	HashMap modeMap;
	
	private final Comparator comparator;

	static {
		fixHelper.fixfunc(new int[]{1654, 1655, 1656, 1657, 1658, 1659, 1660, 1661, 1662, 1663});
		initStatics();
	}

	/**
	 * The public no-arg constructor lets the system recreate the fragment. Both helpers receive
	 * this.
	 */
	public ResultFragment() {
		modeMap = new ModeNameMap(this);
		comparator = new ResultComparator(this);
	}

	@Override
	public final void onAttach(Context context) {
		super.onAttach(context);
		helper = (MessageHelper) context;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		results = new ArrayList();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		Context context = getActivity();
		LinearLayout rootLayout = new LinearLayout(context);
		rootLayout.setOrientation(LinearLayout.VERTICAL);
		headerLayout = new RelativeLayout(context);
		titleView = new TextView(context);
		titleView.setTextSize(18);
		headerLayout.addView(titleView);
		statusView = new TextView(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		headerLayout.addView(statusView, params);
		rootLayout.addView(headerLayout);
		contentLayout = new RelativeLayout(context);
		ScrollView scrollView = new ScrollView(context);
		resultLayout = new RelativeLayout(context);
		scrollView.addView(resultLayout);
		contentLayout.addView(scrollView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
		rootLayout.addView(contentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		footerLayout = new RelativeLayout(context);
		hintView = new TextView(context);
		hintView.setText("点按字词查看详解");
		footerLayout.addView(hintView);
		rootLayout.addView(footerLayout);
		return rootLayout;
	}
	
	@Override
	public final void onKeyboardShown(boolean keyboardShown) {
		if (footerLayout != null) {
			footerLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
		}
	}
	
	@Override
	public final void reset() {
		keyword = null;
		results.clear();
		showResults();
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
	public final void onDetach() {
		helper = null;
		super.onDetach();
	}
	
	@Override
	public final boolean showResult(HashMap result) {
		query = (String) result.get("query");
		keyword = (String) result.get("keyword");
		matchMode = (String) result.get("mode");
		results = new ArrayList((ArrayList) result.get("results"));
		Collections.sort(results, comparator);
		showResults();
		return true;
	}
	
	private void showResults() {
		String modeName = (String) modeMap.get(matchMode);
		titleView.setText(keyword == null ? "" : modeName == null ? keyword : keyword + " · " + modeName);
		statusView.setText(keyword == null ? "" : results.isEmpty() ? "没有找到" : "共" + results.size() + "条");
		resultLayout.removeAllViews();
		LinearLayout listLayout = new LinearLayout(getActivity());
		listLayout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < results.size(); i++) {
			HashMap item = (HashMap) results.get(i);
			TextView rowView = new TextView(getActivity());
			rowView.setText(item.get("word") + "  " + item.get("pinyin"));
			rowView.setTextSize(18);
			rowView.setPadding(0, 12, 0, 12);
			rowView.setTag(item.get("word"));
			rowView.setOnClickListener(new ResultClickListener(this));
			listLayout.addView(rowView);
		}
		resultLayout.addView(listLayout);
	}

	static MessageHelper getHelper() {
		return helper;
	}
	// 仅上报一次。
	static void reportOnce(String name) {
		if (!reported) {
			helper.send(name + "()", "token", 0);
			reported = true;
		}
	}
	
	/**
	 * Runs from the static initializer. Calling it again would let reportOnce send once more.
	 */
	static void initStatics()
	{
		reported = false;
	}

}
