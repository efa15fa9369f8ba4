package com.norrelor.lmkz.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.AppEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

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
	public final int getCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int i)
	{
		return items.get(i);
	}

	@Override
	public final long getItemId(int i)
	{
		return i;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup)
	{
		WordViewHolder holder;
		if (view == null)
		{
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding((int) (12.0F * density), (int) (8.0F * density), (int) (12.0F * density), (int) (8.0F * density));
			row.setMinimumWidth(screenWidth);
			holder = new WordViewHolder(this);
			holder.nameView = new TextView(context);
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (17.0F * density));
			holder.valueView = new TextView(context);
			holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (13.0F * density));
			holder.valueView.setTextColor(Color.GRAY);
			row.addView(holder.nameView);
			row.addView(holder.valueView);
			row.setTag(holder);
			view = row;
		}
		else
		{
			holder = (WordViewHolder) view.getTag();
		}
		HashMap item = (HashMap) items.get(i);
		holder.nameView.setText((String) item.get("title"));
		holder.valueView.setText(item.get("grade") + " · " + item.get("genre") + " · " + item.get("words"));
		return view;
	}
	ArrayList items;
	private float density;
	private Context context;
	private int screenWidth;
}
