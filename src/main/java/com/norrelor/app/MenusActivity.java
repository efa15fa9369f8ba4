/*
 * Main menu screen. A tab strip sits on top, a search box and button sit at the bottom, and a
 * ViewPager fills the space between them. Each page lists entries built from a static cache of
 * Intents. onCreate clears the application cache, registers the activity and starts a server
 * login. It builds that cache once per process, lays out the views and, on a fresh start, plays a
 * cover animation. Touches on entries and on the search button go to a shared MenusTouchListener,
 * and flip turns an entry before MenusAnimationListener takes over. The static pageIndex outlives
 * the activity, so a new instance reopens on the last tab shown.
 */
package com.norrelor.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.AppEnvironment;
import com.norrelor.app.util.CommonUtils;
import com.norrelor.app.util.LaunchAnimationHelper;
import com.norrelor.app.util.MyPagerSlidingStrip;
import com.norrelor.app.util.ServerUtils;
import com.norrelor.dictionary.tools.AboutActivity;
import com.norrelor.dictionary.tools.BasicKnowledgeActivity;
import com.norrelor.dictionary.tools.BiHuaActivity;
import com.norrelor.dictionary.tools.DictDetailActivity;
import com.norrelor.dictionary.tools.DictMonoActivity;
import com.norrelor.dictionary.tools.DictMultiActivity;
import com.norrelor.dictionary.tools.TingSuanSettingActivity;
import com.norrelor.dictionary.tools.YinBiaoActivity;
import com.norrelor.dictionary.tools.ZuoWenActivity;

import java.util.HashMap;

public class MenusActivity extends FragmentActivity 
{	   
	static 
	{ 
		fixHelper.fixfunc(new int[] { 1806, 1807, 1808, 1809, 1810, 1811, 1812 });
		// Both statics start at 0 when the class loads, so the first instance opens on tab 0.
		pageIndex = 0; pageCount = 0; 
	}
	
	/**
	 * A touch outside the search box hides the keyboard.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event)
	{ if(event.getAction() == MotionEvent.ACTION_DOWN)
	  { int[] location = new int[2];
	    // getLocationOnScreen gives the box's top-left in screen coordinates, the same space as
	    // getRawX and getRawY. For a 900 by 120 box at (16, 1800), a touch at y 1700 falls above
	    // it and hides the keyboard.
	    searchInput.getLocationOnScreen(location);
	    if(event.getRawX() < location[0] || event.getRawX() > location[0] + searchInput.getWidth()
	      || event.getRawY() < location[1] || event.getRawY() > location[1] + searchInput.getHeight())
	      CommonUtils.hideKeyboard(this);
	  }
	  // The event is always passed on, so a touch that hides the keyboard still reaches the view
	  // under it.
	  return super.dispatchTouchEvent(event); }
	 
	@Override
	public void onDestroy()
	{ super.onDestroy();
	  // The current tab is saved statically so the next onCreate can restore it.
	  pageIndex = pager.getCurrentItem(); }
	
	/**
	 * cache keeps the menu pages, {title, items}, by tab position; each item is the Intent that
	 * opens its screen with the extras the screen reads.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{ super.onCreate(savedInstanceState);
	  MyApplication application = (MyApplication)getApplication();
	  application.clearCache();
	  application.registerActivity(this);
	  ServerUtils.getInstance().login(this);
	  // cache is static, so the pages are built only on the first onCreate in the process and
	  // later instances reuse them. Keys are the Integer tab positions 0 to 3. The tabs hold 3, 3,
	  // 3 and 2 entries. titles and menus must have the same length, because the loop indexes both
	  // by titles.length.
	  if(cache == null)
	  { cache = new HashMap();
	    String[] titles = { "学习", "字典", "练习", "更多" };
	    Intent[][] menus = {
	      { new Intent(this, IndexActivity.class).putExtra("title", "消息"),
	        new Intent(this, PageActivity.class).putExtra("title", "卡片").putExtra("name", "cards"),
	        new Intent(this, ReleaseActivity.class).putExtra("title", "发布说明") },
	      { new Intent(this, BiHuaActivity.class).putExtra("title", "笔画"),
	        new Intent(this, DictMonoActivity.class).putExtra("title", "单源词典"),
	        new Intent(this, DictMultiActivity.class).putExtra("title", "多源词典") },
	      { new Intent(this, TingSuanSettingActivity.class).putExtra("title", "听算"),
	        new Intent(this, YinBiaoActivity.class).putExtra("title", "音标"),
	        new Intent(this, ZuoWenActivity.class).putExtra("title", "作文") },
	      { new Intent(this, BasicKnowledgeActivity.class).putExtra("title", "基础知识"),
	        new Intent(this, AboutActivity.class).putExtra("title", "关于") } };
	    for(int index = 0; index < titles.length; index++)
	    { HashMap page = new HashMap();
	      page.put("title", titles[index]);
	      page.put("items", menus[index]);
	      cache.put(index, page); }
	  }
	  float density = AppEnvironment.getDensity(this);
	  rootLayout = new RelativeLayout(this);
	  rootLayout.setBackgroundColor(Color.WHITE);
	  tabStrip = new MyPagerSlidingStrip(this);
	  tabStrip.setId(1);
	  // The strip is 48 dp tall, for example 96 px at density 2.0.
	  RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int)(48 * density));
	  params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
	  rootLayout.addView(tabStrip, params);
	  // 底部: 查词的输入框和按钮
	  bottomLayout = new RelativeLayout(this);
	  // Id 2 is what the pager is placed ABOVE.
	  bottomLayout.setId(2);
	  bottomLayout.setPadding((int)(8 * density), (int)(8 * density), (int)(8 * density), (int)(8 * density));
	  TextView searchButton = new TextView(this);
	  // Id 3 anchors the search box LEFT_OF the button.
	  searchButton.setId(3);
	  searchButton.setText("查词");
	  searchButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
	  searchButton.setTextColor(Color.WHITE);
	  searchButton.setBackgroundColor(Color.rgb(89, 146, 33));
	  searchButton.setGravity(Gravity.CENTER);
	  searchButton.setPadding((int)(16 * density), (int)(8 * density), (int)(16 * density), (int)(8 * density));
	  // The tag holds the Intent for the dictionary detail screen, and the shared touch listener
	  // is attached to the button.
	  searchButton.setTag(new Intent(this, DictDetailActivity.class).putExtra("title", "查词"));
	  searchButton.setOnTouchListener(touchListener);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
	  params.addRule(RelativeLayout.CENTER_VERTICAL);
	  bottomLayout.addView(searchButton, params);
	  searchInput = new EditText(this);
	  searchInput.setHint("输入要查的字词");
	  searchInput.setSingleLine(true);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.LEFT_OF, 3);
	  params.addRule(RelativeLayout.CENTER_VERTICAL);
	  bottomLayout.addView(searchInput, params);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
	  params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
	  rootLayout.addView(bottomLayout, params);
	  pager = new ViewPager(this);
	  pager.setId(4);
	  pagerAdapter = new MenusPagerAdapter(this, touchListener);
	  pager.setAdapter(pagerAdapter);
	  // pageIndex is restored only while it is within range. With 4 pages a saved 3 is restored,
	  // while a value of 4 or more leaves the pager on tab 0.
	  pageCount = pagerAdapter.getCount();
	  if(pageIndex < pageCount) pager.setCurrentItem(pageIndex);
	  params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
	  // The pager fills the space between the strip (id 1) and the bottom bar (id 2).
	  params.addRule(RelativeLayout.BELOW, 1);
	  params.addRule(RelativeLayout.ABOVE, 2);
	  rootLayout.addView(pager, params);
	  // The strip is bound only after the pager has its adapter.
	  tabStrip.setViewPager(pager);
	  setContentView(rootLayout);
	  // 启动时的封面: 从中间分成上下两半移开
	  if(savedInstanceState == null)
	  { Bitmap cover = Bitmap.createBitmap(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, Bitmap.Config.ARGB_8888);
	    cover.eraseColor(Color.rgb(89, 146, 33));
	    LaunchAnimationHelper.bitmap = cover;
	    LaunchAnimationHelper.show(this);
	    LaunchAnimationHelper.startAnimation(this);
	  }
	}
	
	@Override
	public View onCreateView(View parent, String name, Context context, AttributeSet attrs)
	{ return super.onCreateView(parent, name, context, attrs); }
	
	@Override
	public View onCreateView(String name, Context context, AttributeSet attrs)
	{ return super.onCreateView(name, context, attrs); }
	
	@Override
	public void onResume()
	{ super.onResume();
	  // Clearing focus on every resume keeps the search box from holding focus when the user
	  // returns to this screen.
	  searchInput.clearFocus(); }
	
	/**
	 * The entry turns once about its vertical centre line; MenusAnimationListener then opens it.
	 */
	private void flip(View flipView, float fromDegree, float toDegree)
	{ flipAnimation = new com.norrelor.app.util.FlipAnimation(fromDegree, toDegree, flipView.getWidth() / 2.0F, flipView.getHeight() / 2.0F, 0.0F);
	  flipAnimation.setDuration(300L);
	  flipAnimation.setInterpolator(new AccelerateInterpolator());
	  flipAnimation.setAnimationListener(new MenusAnimationListener(this, flipView));
	  flipView.startAnimation(flipAnimation);
	}
	 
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
	/**
	 * One listener instance is shared by the search button and the pager adapter.
	 */
	private View.OnTouchListener touchListener = new MenusTouchListener(this);

	static float access$2900() { return scrollOffset; }

	static EditText access$3000(MenusActivity activity) { return activity.searchInput; }

	/**
	 * Exposes the static page cache, keyed by tab position, to the other classes of the package.
	 */
	static HashMap access$3100() { return cache; }

	static void access$3200(MenusActivity activity, View view, float fromDegree, float toDegree) { activity.flip(view, fromDegree, toDegree); }
}
