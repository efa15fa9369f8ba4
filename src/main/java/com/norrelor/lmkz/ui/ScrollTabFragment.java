/*
 * Renders one tab of the owning SpeechFragment as a scrollable view. onCreateView reads the tab
 * map at tabIndex from SpeechFragment.getTabs and uses its "title" and "text" values. A missing or
 * empty text gives a single placeholder line; otherwise the title is shown above the body text.
 * The views are rebuilt each time onCreateView runs.
 */
package com.norrelor.lmkz.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.HashMap;

public final class ScrollTabFragment extends Fragment {
	final SpeechFragment owner;
	int tabIndex;

	static {
		fixHelper.fixfunc(new int[]{1349, 1350, 1351, 1352, 1353, 1354});
	}
	
	public ScrollTabFragment(SpeechFragment f, int index) {
		owner = f;
		tabIndex = index;
	}

	static SpeechFragment getOwner(ScrollTabFragment fragment) {
		return fragment.owner;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// tabIndex must be a valid index into the tabs list. The map is read again on each call,
		// so later changes to a tab appear when its view is recreated.
		HashMap tab = (HashMap) SpeechFragment.getTabs(owner).get(tabIndex);
		String text = (String) tab.get("text");
		return text == null || text.length() == 0 ? emptyView((String) tab.get("title")) : contentView((String) tab.get("title"), text);
	}

	private ScrollView emptyView(String title) {
		ScrollView scrollView = new ScrollView(getActivity());
		TextView textView = new TextView(getActivity());
		// The padding of 24 is in raw pixels and does not scale with density.
		textView.setPadding(24, 24, 24, 24);
		textView.setText("暂无" + title);
		scrollView.addView(textView);
		return scrollView;
	}

	private ScrollView contentView(String title, String text) {
		ScrollView scrollView = new ScrollView(getActivity());
		LinearLayout layout = new LinearLayout(getActivity());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setPadding(24, 24, 24, 24);
		TextView titleView = new TextView(getActivity());
		titleView.setText(title);
		// setTextSize without a unit uses sp: 18 for the title and 16 for the body.
		titleView.setTextSize(18);
		layout.addView(titleView);
		TextView textView = new TextView(getActivity());
		textView.setText(text);
		textView.setTextSize(16);
		layout.addView(textView);
		scrollView.addView(layout);
		return scrollView;
	}

	private native ScrollView b(String title, String idiomName);

	private native ScrollView c(String title, String idiomName);

}
