/*
 * Supplies a card grid with the item count and the card views for one page, reading the page list
 * from PageActivity.access$2900(). Each call to getItemView builds a new TextView that shows the
 * item's "front" text in large type on a coloured background; no view is reused between calls.
 */
package com.norrelor.app;

import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * PageDataSource bound to one PageFragment.
 */
final class PageDataBridge implements com.norrelor.app.util.PageDataSource
{
	static
	{
		fixHelper.fixfunc(new int[] { 744, 745 });
	}

	PageDataBridge(PageFragment parent)
	{
		fragment = parent;
	}
	
	/**
	 * Counts the "items" list of the given page map; a page index past the end of the page list
	 * throws.
	 */
	@Override
	public final int getItemCount(int page) { return ((ArrayList)((HashMap)PageActivity.access$2900().get(page)).get("items")).size(); }
	
	@Override
	public final View getItemView(int page, int position)
	{ TextView card = new TextView(fragment.getActivity());
	  // A card is always created front side up; the position must lie inside the page's "items"
	  // list.
	  card.setText((String)((HashMap)((ArrayList)((HashMap)PageActivity.access$2900().get(page)).get("items")).get(position)).get("front"));
	  card.setTextSize(28);
	  card.setGravity(Gravity.CENTER);
	  card.setBackgroundColor(0xFFFFE082);
	  card.setPadding(8, 48, 8, 48);
	  return card;
	}
	
	final PageFragment fragment;
}
