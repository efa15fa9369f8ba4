package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ali.fixHelper;

/**
 * Tab page whose content depends on tabIndex, which is fixed by the constructor.
 */
public final class ListTabFragment extends Fragment {
	int tabIndex;

	static {
		// Runs once at class load, before any native method here can run.
		fixHelper.fixfunc(new int[]{1954, 1955, 1956});
	}
	
	public ListTabFragment(int index) {
		tabIndex = index;
	}
	
	@Override
	public native void onCreate(Bundle savedInstanceState);

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native ListView a();

}
