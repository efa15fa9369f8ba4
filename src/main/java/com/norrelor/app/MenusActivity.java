package com.norrelor.app;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ali.fixHelper;
import com.norrelor.app.util.MyPagerSlidingStrip;

import java.util.HashMap;

public class MenusActivity extends FragmentActivity 
{	   
	/**
	 * These counters are static, so every MenusActivity shares them. They start at 0 when the
	 * class is first loaded, not each time an activity is created.
	 */
	static 
	{ 
		fixHelper.fixfunc(new int[] { 1806, 1807, 1808, 1809, 1810, 1811, 1812 });
		pageIndex = 0; pageCount = 0; 
	}
	
	@Override
	public native boolean dispatchTouchEvent(MotionEvent event);
	 
	@Override
	public native void onDestroy();
	
	@Override
	protected native void onCreate(Bundle savedInstanceState); 
	
	@Override
	public native View onCreateView(View parent, String name, Context context, AttributeSet attrs);
	
	@Override
	public native View onCreateView(String name, Context context, AttributeSet attrs);
	
	@Override
	public native void onResume();
	
	private native void a(View flipView, float fromDegree, float toDegree);
	 
	private MenusPagerAdapter pagerAdapter;
	private MyPagerSlidingStrip tabStrip;
    private EditText searchInput;
    private RelativeLayout rootLayout;
    private RelativeLayout bottomLayout;
    private static int pageIndex;
    private static int pageCount;
    private static float scrollOffset;
    private static HashMap cache;
    private ViewPager pager;
    private com.norrelor.app.util.FlipAnimation flipAnimation;
	private View.OnTouchListener touchListener = new MenusTouchListener(this);

	/**
	 * scrollOffset and cache are static, so they outlive any single activity and are shared with
	 * later instances.
	 */
	static float access$2900() { return scrollOffset; }

	static EditText access$3000(MenusActivity activity) { return activity.searchInput; }

	static HashMap access$3100() { return cache; }
}
