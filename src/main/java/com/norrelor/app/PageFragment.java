package com.norrelor.app;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

/**
 * The fragment manager recreates fragments through a public no-argument constructor; this class
 * relies on the implicit one.
 */
public final class PageFragment extends Fragment
{
	public int pageIndex;

	static
	{
		fixHelper.fixfunc(new int[] { 773, 774 });
	}
	
	@Override
	public final native void onCreate(Bundle savedInstanceState);
	
	@Override
	public final native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
}
