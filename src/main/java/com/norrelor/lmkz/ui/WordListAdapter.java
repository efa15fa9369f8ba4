package com.norrelor.lmkz.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;
import com.norrelor.app.util.AppEnvironment;

import java.util.ArrayList;

public final class WordListAdapter extends BaseAdapter
{
	static
	{
		fixHelper.fixfunc(new int[] { 1916, 1917, 1918, 1919 });
	}

	/**
	 * Scale and screen width are read once here, so a later display change is not reflected.
	 */
	public WordListAdapter(Context context, ArrayList arraylist)
	{
		this.context = context;
		// The list is held, not copied; after changing it, call notifyDataSetChanged.
		items = arraylist;
		density = AppEnvironment.getScale(this.context);
		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public final native int getCount();

	@Override
	public final native Object getItem(int i);

	@Override
	public final native long getItemId(int i);

	@Override
	public final native View getView(int i, View view, ViewGroup viewgroup);
	ArrayList items;
	private float density;
	private Context context;
	private int screenWidth;
}
