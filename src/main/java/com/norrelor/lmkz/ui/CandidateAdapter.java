package com.norrelor.lmkz.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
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
 * each with its own empty selection list.
 */
public final class CandidateAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private ArrayList selected;
	private float density;
	private int screenWidth;
	
	final InputFragment owner;

	static {
		// Runs once at class load, before any native method here can run.
		fixHelper.fixfunc(new int[]{1271, 1272, 1273, 1274, 1275});
	}
	
	public CandidateAdapter(InputFragment f, Context c, ArrayList list) {
		owner = f;
		context = c;
		items = list;
		selected = new ArrayList();
		// Density and screen width are read once, at construction.
		density = AppEnvironment.getDensity(c);
		Resources res = c.getResources();
		DisplayMetrics dm = res.getDisplayMetrics();
		screenWidth = dm.widthPixels;
	}

	public ArrayList getSelected() {
		return selected;
	}

	@Override
	public int getCount() {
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
		TextView row = new TextView(context);
		row.setText((String) items.get(position));
		row.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16.0F * density));
		row.setGravity(Gravity.CENTER);
		row.setWidth(screenWidth);
		row.setPadding(0, (int) (8.0F * density), 0, (int) (8.0F * density));
		row.setTag(position);
		row.setOnClickListener(InputFragment.getFieldClickListener(owner));
		selected.add(row);
		return row;
	}

}
