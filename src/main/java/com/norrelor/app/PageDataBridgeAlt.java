package com.norrelor.app;

import android.view.View;

import com.ali.fixHelper;

/**
 * A second PageDataSource for a PageFragment, separate from PageDataBridge.
 */
final class PageDataBridgeAlt implements com.norrelor.app.util.PageDataSource
{
	static
	{
		fixHelper.fixfunc(new int[] { 701, 702 });
	}

	PageDataBridgeAlt(PageFragment parent)
	{
		fragment = parent;
	}
	
	@Override
	public final native int a(int kind);
	
	@Override
	public final native View a(int typeId, int position);
	
	final PageFragment fragment;
}
