package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ali.fixHelper;

/**
 * Page of the about screen, tied to its owning activity and the page index it shows.
 */
public final class AboutFragment extends Fragment {
	final AboutActivity activity;
	int pageIndex;

	static {
		// Runs once when the class loads, so it always precedes any native call on this class.
		fixHelper.fixfunc(new int[] { 650, 651, 652, 653 });
	}
	
	/**
	 * Activity and index come only from this constructor, not from fragment arguments.
	 */
	public AboutFragment(AboutActivity activity, int index) {
		this.activity = activity;
		pageIndex = index;
	}
	
	private native ScrollView a();
	
	private native ScrollView a(int index);

	/**
	 * Static accessor for the owning activity, for code that holds only the fragment.
	 */
	static AboutActivity getAboutActivity(AboutFragment fragment) {
		return fragment.activity;
	}

    @Override
    public final native void onCreate(Bundle savedInstanceState);
	
	@Override
	public final native View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState);
}
