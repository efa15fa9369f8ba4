package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ali.fixHelper;

public final class KnowledgeFragment extends Fragment {
	/**
	 * Starts at 0, since no Java code in this class assigns it.
	 */
	private int index;

	static {
		// Runs once at class load, before either lifecycle method can be called.
		fixHelper.fixfunc(new int[] { 1638, 1639 });
	}

	@Override
	public final native void onCreate(Bundle savedInstanceState);

	@Override
	public final native View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);
}
