/*
 * Builds ViewPager pages from MenusActivity's menu cache. Each cache entry is a HashMap whose
 * "title" names the page and whose "items" Intent array becomes a column of green tiles, each tile
 * tagged with its Intent for the shared touch listener. Pages are made fresh in instantiateItem
 * and removed in destroyItem, and the page view itself serves as the pager's key object.
 */
package com.norrelor.app;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norrelor.app.util.AppEnvironment;

import java.util.HashMap;

/**
 * One page of entries for every menu in MenusActivity's cache; a touch on an entry goes to the
 * activity's touch listener.
 */
final class MenusPagerAdapter extends PagerAdapter
{
	MenusPagerAdapter(MenusActivity parent, View.OnTouchListener listener)
	{
		activity = parent;
		touchListener = listener;
	}

	@Override
	public final int getCount()
	{ return MenusActivity.access$3100().size(); }

	@Override
	public final CharSequence getPageTitle(int position)
	{ return (String)((HashMap)MenusActivity.access$3100().get(position)).get("title"); }

	@Override
	public final Object instantiateItem(ViewGroup container, int position)
	{ float density = AppEnvironment.getDensity(activity);
	  LinearLayout page = new LinearLayout(activity);
	  page.setOrientation(LinearLayout.VERTICAL);
	  // Padding is 16 dp turned into pixels by the screen density; at density 2.0 that is 32 px on
	  // the left, top and right, and none at the bottom.
	  page.setPadding((int)(16 * density), (int)(16 * density), (int)(16 * density), 0);
	  Intent[] items = (Intent[])((HashMap)MenusActivity.access$3100().get(position)).get("items");
	  for(int index = 0; index < items.length; index++)
	  { TextView entry = new TextView(activity);
	    entry.setText(items[index].getStringExtra("title"));
	    entry.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
	    entry.setTextColor(Color.WHITE);
	    entry.setBackgroundColor(Color.rgb(89, 146, 33));
	    entry.setGravity(Gravity.CENTER);
	    // The tag carries the Intent that the touch listener reads back when the finger lifts.
	    entry.setTag(items[index]);
	    entry.setOnTouchListener(touchListener);
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int)(64 * density));
	    params.setMargins(0, 0, 0, (int)(12 * density));
	    page.addView(entry, params);
	  }
	  container.addView(page);
	  return page; }

	@Override
	public final void destroyItem(ViewGroup container, int position, Object object)
	{ container.removeView((View)object); }

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{ return view == object; }

	final MenusActivity activity;
	private final View.OnTouchListener touchListener;
}
