package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;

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
	public final native void a(boolean flag);

	@Override
	public final native boolean a(HashMap map);

	@Override
	public final native void a();

	@Override
	public final native View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle);

	@Override
	public final native void onCreate(Bundle bundle);

	/**
	 * The fragment manager recreates fragments through this public no-argument constructor.
	 */
	public HomeFragment()
	{
	}

	private native void b();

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
