package com.norrelor.app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

import java.util.ArrayList;

public final class TextListAdapter extends BaseAdapter 
{
	private Context context;
	private ArrayList items; 
	private ArrayList holders; 
	
	private int screenWidth; 
	private float density;

	static {
		fixHelper.fixfunc(new int[] { 492, 493, 494, 495, 496 });
	}
	
	public TextListAdapter(Context context, ArrayList list) 
	{
		super();
		
		this.context = context;
		// Keeps the caller's list, so later changes to it appear after notifyDataSetChanged.
		items = list;
		// Starts empty and is not sized to the items.
		holders = new ArrayList();
		
		density = AppEnvironment.getDensity(context);
		// Width in physical pixels, read once at construction.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}
	
	@Override
	public final native int getCount();

	@Override
	public final native Object getItem(int position);

	@Override
	public final native long getItemId(int position);

	@Override
	public final native View getView(int position, View view, ViewGroup parent);
	
	public final native ArrayList a();
}
