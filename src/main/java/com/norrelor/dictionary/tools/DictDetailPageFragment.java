package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.ali.fixHelper;

/**
* 页面
*/
public final class DictDetailPageFragment extends Fragment {	

	final DictDetailActivity activity;
	/**
	 * Position of this page in the pager, as passed in at construction.
	 */
	int pageIndex;

	static {
		fixHelper.fixfunc(new int[]{401, 402, 403, 404, 405, 406, 407});
	}
	
	public DictDetailPageFragment(final DictDetailActivity activity, int index) {
		this.activity = activity;
		this.pageIndex = index;
	}
	
	/**
	 * Runs before onCreateView for the same instance.
	 */
	@Override
    public final native void onCreate(Bundle savedInstanceState);
	
	/**
	 * The framework adds the returned view to container, so it must not already be attached.
	 */
	@Override
    public final native View onCreateView(LayoutInflater inflater, ViewGroup container,
						Bundle savedInstanceState);
	
	private native ScrollView a(String name);
	private native ScrollView a(String name, String detail);
	private native ScrollView b(String name);
	private native ScrollView b(String name, String detail);
	private native ScrollView c(String name);
	
}
