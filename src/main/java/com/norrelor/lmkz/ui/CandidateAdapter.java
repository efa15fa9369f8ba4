/*
 * Turns a list of strings into centered, full-width TextView rows for the candidate dialog's
 * ListView. Each row carries its position as its tag and the owning InputFragment's candidate
 * click listener, so a tap goes to FieldClickListener rather than to the ListView. Text size and
 * padding scale with the display density read in the constructor.
 */
package com.norrelor.lmkz.ui;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.AppEnvironment;

import java.util.ArrayList;

/**
 * Adapter for the candidate dialog's list. A new one is made on every showCandidateDialog call,
 * each with its own empty list of the rows it builds.
 */
public final class CandidateAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private ArrayList rows;
	private float density;
	private int screenWidth;
	
	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1271, 1272, 1273, 1274, 1275});
	}
	
	public CandidateAdapter(InputFragment f, Context c, ArrayList list) {
		owner = f;
		context = c;
		items = list;
		rows = new ArrayList();
		density = AppEnvironment.getDensity(c);
		screenWidth = c.getResources().getDisplayMetrics().widthPixels;
	}

	public ArrayList getRows() {
		return rows;
	}

	@Override
	public int getCount() {
		// A null list gives a count of zero, so the ListView asks for no rows.
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Builds a fresh TextView on every call and ignores convertView, so no row is ever
		// recycled.
		TextView row = new TextView(context);
		row.setText((String) items.get(position));
		// The size is in raw pixels: 16 times density, e.g. 32 px at density 2.0, truncated by the
		// int cast.
		row.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
		row.setGravity(Gravity.CENTER);
		row.setWidth(screenWidth);
		row.setPadding(0, (int) (8.0F * density), 0, (int) (8.0F * density));
		row.setTag(position);
		row.setOnClickListener(InputFragment.getCandidateClickListener(owner));
		// Each built row is appended, so rows holds one entry per getView call, and getRows
		// returns this same list.
		rows.add(row);
		return row;
	}

}
