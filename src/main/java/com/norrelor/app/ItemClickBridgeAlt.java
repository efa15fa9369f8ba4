/*
 * Forwards an item click to PageActivity.access$3100 with the item position and the fragment's
 * current activity, and does not use the clicked view.
 */
package com.norrelor.app;

import android.view.View;

import com.ali.fixHelper;

final class ItemClickBridgeAlt implements com.norrelor.app.util.ItemClickHandler
{
	static
	{
		fixHelper.fixfunc(new int[] { 657, 1 });
	}

	ItemClickBridgeAlt(PageFragment parent)
	{
		fragment = parent;
	}
	
	@Override
	public final void onItemClick(View item, int position) { PageActivity.access$3100(position, fragment.getActivity()); }
	
	final PageFragment fragment;
}
