/*
 * Lists articles as two-line rows, with the title above a grey line of grade, genre and word
 * count. A row is built only when the list passes no convertView; otherwise the passed row is
 * reused, and the WordViewHolder kept in its tag lets it be refilled by rewriting just the two
 * texts. All sizes are pixels scaled by AppEnvironment.getScale, read once in the constructor
 * together with the screen width.
 */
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

	public WordListAdapter(Context context, ArrayList list)
	{
		this.context = context;
		items = list;
		scale = AppEnvironment.getScale(this.context);
		screenWidth = this.context.getResources().getDisplayMetrics().widthPixels;
	}

	@Override
	public final int getCount()
	{
		// A null list reports zero rows, so the list then asks for no items or views.
		return items == null ? 0 : items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as the id, so ids follow row order rather than any item's identity.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		WordViewHolder holder;
		if (convertView == null)
		{
			LinearLayout row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding((int) (12.0F * scale), (int) (8.0F * scale), (int) (12.0F * scale), (int) (8.0F * scale));
			// The minimum width is the screen width in pixels, so every row spans the full width
			// even when its texts are short.
			row.setMinimumWidth(screenWidth);
			holder = new WordViewHolder(this);
			holder.nameView = new TextView(context);
			holder.nameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (17.0F * scale));
			holder.valueView = new TextView(context);
			holder.valueView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (13.0F * scale));
			holder.valueView.setTextColor(Color.GRAY);
			row.addView(holder.nameView);
			row.addView(holder.valueView);
			// The holder rides in the tag so that a recycled row can be refilled without looking
			// up its children.
			row.setTag(holder);
			convertView = row;
		}
		else
		{
			// A reused row must be one built by this adapter, or the cast throws.
			holder = (WordViewHolder) convertView.getTag();
		}
		HashMap item = (HashMap) items.get(position);
		holder.nameView.setText((String) item.get("title"));
		// For grade "五年级", genre "状物" and words "500字" the line reads "五年级 · 状物 · 500字"; a missing
		// key shows as null.
		holder.valueView.setText(item.get("grade") + " · " + item.get("genre") + " · " + item.get("words"));
		return convertView;
	}
	/**
	 * Package-private, so other classes in this package can replace the list before the next
	 * refresh.
	 */
	ArrayList items;
	private float scale;
	private Context context;
	private int screenWidth;
}
