/*
 * Shows a list of HashMap rows as plain TextViews, one row per map. Each view is built once,
 * styled in code and then reused when the list hands it back. Every newly created view is also
 * added to rows.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

public final class TextListAdapter extends BaseAdapter 
{
	private Context context;
	private ArrayList items; 
	private ArrayList rows; 
	
	private int screenWidth; 
	private float density;

	static {
		fixHelper.fixfunc(new int[] { 492, 493, 494, 495, 496 });
	}
	
	public TextListAdapter(Context context, ArrayList list) 
	{
		super();
		
		this.context = context;
		items = list;
		rows = new ArrayList();
		
		density = AppEnvironment.getDensity(context);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}
	
	@Override
	public final int getCount() { return items == null ? 0 : items.size(); }

	@Override
	public final Object getItem(int position) { return items.get(position); }

	@Override
	public final long getItemId(int position) { return position; }

	/**
	 * A row shows its "content"; its "position" is "center" for a heading, else "left".
	 */
	@Override
	public final View getView(int position, View view, ViewGroup parent)
	{
		HashMap item = (HashMap) items.get(position);
		// A reused view must be a TextView built here, or the cast throws.
		TextView row = (TextView) view;
		if (row == null) {
			row = new TextView(context);
			row.setTextColor(Color.BLACK);
			// Padding of 12 dp by 8 dp in pixels; at density 2 this is 24 by 16.
			row.setPadding((int) (12 * density), (int) (8 * density), (int) (12 * density), (int) (8 * density));
			// Each row is as wide as the screen was when the adapter was made.
			row.setLayoutParams(new AbsListView.LayoutParams(screenWidth, AbsListView.LayoutParams.WRAP_CONTENT));
			rows.add(row);
		}
		// A missing or different "position" gives a left-aligned row.
		boolean center = "center".equals(item.get("position"));
		row.setGravity(center ? Gravity.CENTER : Gravity.LEFT);
		// The size is in pixels scaled by density: at density 2 a heading is 40 px and a normal
		// row 32 px.
		row.setTextSize(TypedValue.COMPLEX_UNIT_PX, (center ? 20 : 16) * density);
		// A missing "content" shows the text "null".
		row.setText(String.valueOf(item.get("content")));
		return row;
	}
	
	/**
	 * Returns the adapter's own list, so changes to it show after notifyDataSetChanged.
	 */
	public final ArrayList getItems() { return items; }
}
