package com.norrelor.lmkz.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.LifecycleListener;
import com.norrelor.app.util.MessageHelper;

import java.util.ArrayList;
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
	private static MessageHelper logger;

	/**
	 * Starts false on class load. After the first reportOnce call it stays true, so later calls
	 * send nothing.
	 */
	private static boolean initialized = false;

	private TextView titleView;

	private TextView statusView;

	private TextView detailView;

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
	public final native void onAttach(Context context);

	@Override
	public final native void onCreate(Bundle savedInstanceState);

	@Override
	public final native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
	
	@Override
	public final native void a(boolean visible);
	
	@Override
	public final native void a();
	
	@Override
	public final native void onResume();
	
	@Override
	public final native void onDestroy();
	
	@Override
	public final native void onDetach();
	
	@Override
	public final native boolean a(HashMap params);
	
	private native void b();

	// 仅上报一次。
	static void reportOnce(String name) {
		if (!initialized) {
			logger.a(new StringBuilder(String.valueOf(name)).append("()").toString(), "token", 0);
			initialized = true;
		}
	}
	
	/**
	 * Runs from the static initializer. Calling it again would let reportOnce send once more.
	 */
	static void initStatics()
	{
		initialized = false;
	}

}
