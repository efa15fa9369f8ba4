package com.norrelor.lmkz.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.AppEnvironment;

import java.util.HashMap;

/**
 * The three a overloads come from LifecycleListener; b is private and has no static bridge.
 */
public final class HomeFragment extends Fragment implements com.norrelor.app.util.LifecycleListener
{

	static
	{
		fixHelper.fixfunc(new int[] { 2022, 2023, 2024, 2025, 2026, 2027 });
	}

	@Override
	public final void onKeyboardShown(boolean keyboardShown)
	{
		bottomLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
	}

	@Override
	public final boolean showResult(HashMap map)
	{
		name = (String) map.get("title");
		phrase = map.get("grade") + " · " + map.get("genre") + " · " + map.get("words");
		text = (String) map.get("text");
		showContent();
		return true;
	}

	@Override
	public final void reset() {
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		LinearLayout root = new LinearLayout(getActivity());
		root.setOrientation(LinearLayout.VERTICAL);
		headerLayout = new RelativeLayout(getActivity());
		titleText = new TextView(getActivity());
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20.0F * scale));
		titleText.setGravity(Gravity.CENTER);
		titleText.setPadding(0, (int) (8.0F * scale), 0, (int) (8.0F * scale));
		headerLayout.addView(titleText, -1, -2);
		root.addView(headerLayout, -1, -2);
		bodyLayout = new RelativeLayout(getActivity());
		root.addView(bodyLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		bottomLayout = new RelativeLayout(getActivity());
		footerLayout = new RelativeLayout(getActivity());
		scoreText = new TextView(getActivity());
		scoreText.setTextColor(Color.GRAY);
		scoreText.setGravity(Gravity.CENTER);
		scoreText.setPadding(0, (int) (8.0F * scale), 0, (int) (8.0F * scale));
		footerLayout.addView(scoreText, -1, -2);
		bottomLayout.addView(footerLayout, -1, -2);
		root.addView(bottomLayout, -1, -2);
		showContent();
		return root;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		scale = AppEnvironment.getDensity(getActivity());
	}

	/**
	 * The fragment manager recreates fragments through this public no-argument constructor.
	 */
	public HomeFragment()
	{
	}

	private void showContent()
	{
		titleText.setText(name);
		scoreText.setText(phrase);
		bodyLayout.removeAllViews();
		ScrollView scroll = new ScrollView(getActivity());
		TextView body = new TextView(getActivity());
		body.setText(text);
		body.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (17.0F * scale));
		body.setLineSpacing(0.0F, 1.3F);
		body.setPadding((int) (12.0F * scale), 0, (int) (12.0F * scale), 0);
		scroll.addView(body);
		bodyLayout.addView(scroll, -1, -1);
	}

	/**
	 * scale is static, so every HomeFragment instance shares one value.
	 */
	private static float scale;
	private RelativeLayout headerLayout;
	private RelativeLayout bodyLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout bottomLayout;
	private TextView titleText;
	private TextView scoreText;
	private String text;
	private String phrase;
	private String name;

}
