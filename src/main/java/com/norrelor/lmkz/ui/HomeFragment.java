/*
 * Shows one article as a centred title, a scrolling body and a grey info line at the bottom.
 * showResult copies "title" and "text" into fields, builds an info line from "grade", "genre" and
 * "words", and then rebuilds the views through showContent. Because showContent writes into views
 * that onCreateView creates, showResult needs the view to exist. onKeyboardShown hides the bottom
 * area while the keyboard is up. All sizes are raw pixels worked out from the density read in
 * onCreate.
 */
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
 * onKeyboardShown, showResult and reset come from LifecycleListener; showContent is private and has no static bridge.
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
		// GONE, not INVISIBLE, so the weighted body takes over the height the bottom area gave up.
		bottomLayout.setVisibility(keyboardShown ? View.GONE : View.VISIBLE);
	}

	@Override
	public final boolean showResult(HashMap result)
	{
		title = (String) result.get("title");
		// For grade "三年级", genre "写景" and words "400字" the line reads "三年级 · 写景 · 400字"; a missing
		// key shows as the text null.
		info = result.get("grade") + " · " + result.get("genre") + " · " + result.get("words");
		text = (String) result.get("text");
		showContent();
		// Always reports that the result was shown.
		return true;
	}

	/**
	 * Nothing is cleared here; the next showResult overwrites all three fields.
	 */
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
		// The size is in raw pixels, 20 times the density and then truncated, e.g. 20 × 2.0 gives
		// 40 px; density must already be set by onCreate.
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20.0F * density));
		titleText.setGravity(Gravity.CENTER);
		titleText.setPadding(0, (int) (8.0F * density), 0, (int) (8.0F * density));
		headerLayout.addView(titleText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		root.addView(headerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bodyLayout = new RelativeLayout(getActivity());
		// Height 0 with weight 1 lets the body take all the height left after the header and the
		// bottom area.
		root.addView(bodyLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
		// The footer is wrapped in bottomLayout, so onKeyboardShown hides the footer and the info
		// line together.
		bottomLayout = new RelativeLayout(getActivity());
		footerLayout = new RelativeLayout(getActivity());
		infoText = new TextView(getActivity());
		infoText.setTextColor(Color.GRAY);
		infoText.setGravity(Gravity.CENTER);
		infoText.setPadding(0, (int) (8.0F * density), 0, (int) (8.0F * density));
		footerLayout.addView(infoText, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		bottomLayout.addView(footerLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		root.addView(bottomLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Fills the new views with the held title, info and text, which are still null if
		// showResult has not yet run.
		showContent();
		return root;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Read here, before onCreateView, because every size worked out there multiplies by it.
		density = AppEnvironment.getDensity(getActivity());
	}

	public HomeFragment()
	{
	}

	private void showContent()
	{
		titleText.setText(title);
		infoText.setText(info);
		// Cleared first so that repeated calls replace the previous body instead of stacking
		// another ScrollView on top of it.
		bodyLayout.removeAllViews();
		ScrollView scroll = new ScrollView(getActivity());
		TextView body = new TextView(getActivity());
		body.setText(text);
		body.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (17.0F * density));
		body.setLineSpacing(0.0F, 1.3F);
		// Horizontal padding only, 12 × density on each side, so the text stays clear of the
		// screen edges while the top and bottom run flush.
		body.setPadding((int) (12.0F * density), 0, (int) (12.0F * density), 0);
		scroll.addView(body);
		bodyLayout.addView(scroll, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
	}

	/**
	 * density is static, so every HomeFragment instance shares one value.
	 */
	private static float density;
	private RelativeLayout headerLayout;
	private RelativeLayout bodyLayout;
	private RelativeLayout footerLayout;
	private RelativeLayout bottomLayout;
	private TextView titleText;
	private TextView infoText;
	private String text;
	private String info;
	private String title;

}
