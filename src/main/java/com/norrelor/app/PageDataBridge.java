package com.norrelor.app;

import android.view.View;

import com.ali.fixHelper;

/**
 * PageDataSource bound to one PageFragment; the two a overloads differ only by arity.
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
	
	@Override
	public final native int a(int kind);
	
	@Override
	public final native View a(int typeId, int position);
	
	final PageFragment fragment;
}
