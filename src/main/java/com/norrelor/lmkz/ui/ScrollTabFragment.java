package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ali.fixHelper;

/**
 * Tab page built from ScrollViews. owner and tabIndex are fixed by the constructor.
 */
public final class ScrollTabFragment extends Fragment {
	final SpeechFragment owner;
	int tabIndex;

	static {
		// Runs once at class load, before any native method here can run.
		fixHelper.fixfunc(new int[]{1349, 1350, 1351, 1352, 1353, 1354});
	}
	
	public ScrollTabFragment(SpeechFragment f, int index) {
		owner = f;
		tabIndex = index;
	}

	/**
	 * Static accessor, in the same style as the accessors on the input fragments.
	 */
	static SpeechFragment getOwner(ScrollTabFragment fragment) {
		return fragment.owner;
	}
	
	@Override
	public native void onCreate(Bundle savedInstanceState);

	@Override
	public native View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

	private native ScrollView a(String title);

	private native ScrollView a(String title, String idiomName);

	private native ScrollView b(String title, String idiomName);

	private native ScrollView c(String title, String idiomName);

}
