package com.norrelor.lmkz.ui;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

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

	public native ArrayList a();

	@Override
	public native int getCount();

	@Override
	public native Object getItem(int position);

	@Override
	public native long getItemId(int position);

	@Override
	public native View getView(int position, View convertView, ViewGroup parent);

}
