package com.norrelor.app;

import android.view.View;

import com.ali.fixHelper;

/**
 * Click handler bound to the PageFragment given at construction.
 */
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
	public final native void a(View item, int position);
	
	final PageFragment fragment;
}
