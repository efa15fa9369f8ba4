/*
 * Forwards an item click from the card grid to PageActivity.access$3300 with the clicked view, its
 * centre point (half width, half height) and the item position.
 */
package com.norrelor.app;

import android.view.View;

import com.ali.fixHelper;

final class ItemClickBridge implements com.norrelor.app.util.ItemClickHandler
{
	static
	{
		fixHelper.fixfunc(new int[] { 733, 1 });
	}

	ItemClickBridge(PageFragment parent)
	{
		fragment = parent;
	}
	
	@Override
	public final void onItemClick(View item, int position) { PageActivity.access$3300(item, item.getWidth() / 2.0F, item.getHeight() / 2.0F, position); }
	
	final PageFragment fragment;
}
