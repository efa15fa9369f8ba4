/*
 * Shows one page of the parent QuizFragment's items as a list, and each row tap is handled by
 * ListItemClickListener. The parent must be a QuizFragment, or the cast throws.
 */
package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ali.fixHelper;

import java.util.ArrayList;

public final class ListTabFragment extends Fragment {
	int tabIndex;

	static {
		fixHelper.fixfunc(new int[]{1954, 1955, 1956});
	}
	
	public ListTabFragment(int index) {
		tabIndex = index;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return createListView();
	}

	private ListView createListView() {
		ArrayList items = QuizFragment.getItems((QuizFragment) getParentFragment());
		int rows = QuizFragment.getRowsPerPage();
		// Takes page tabIndex, with both bounds clamped to the list size. With 10 rows per page
		// and 25 items, tab 2 gets items 20 to 24 and tab 3 gets none. The new ArrayList copies
		// the slice out of the parent list.
		ArrayList page = new ArrayList(items.subList(Math.min(tabIndex * rows, items.size()), Math.min((tabIndex + 1) * rows, items.size())));
		ListView listView = new ListView(getActivity());
		listView.setDividerHeight(0);
		listView.setAdapter(new WordListAdapter(getActivity(), page));
		listView.setOnItemClickListener(new ListItemClickListener(this));
		return listView;
	}

}
