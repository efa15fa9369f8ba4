/*
 * A single page of the pager whose view is a CardGridView for the page map at pageIndex. A page
 * whose "pattern" is "turn", in any letter case, gets 3 with the PageDataBridge and
 * ItemClickBridge pair; every other page, including one with no pattern, gets 2 with the Alt pair.
 */
package com.norrelor.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;
import com.norrelor.app.util.CardGridView;

import java.util.HashMap;

public final class PageFragment extends Fragment
{
	/**
	 * Must be set before onCreateView runs; PageFragmentAdapter sets it right after construction,
	 * and otherwise the default 0 would show the first page.
	 */
	public int pageIndex;

	static
	{
		fixHelper.fixfunc(new int[] { 773, 774 });
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }
	
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{ if("turn".equalsIgnoreCase((String)((HashMap)PageActivity.access$2900().get(pageIndex)).get("pattern")))
	    return new CardGridView(getActivity(), 3, pageIndex, new PageDataBridge(this), new ItemClickBridge(this));
	  return new CardGridView(getActivity(), 2, pageIndex, new PageDataBridgeAlt(this), new ItemClickBridgeAlt(this));
	}
}
