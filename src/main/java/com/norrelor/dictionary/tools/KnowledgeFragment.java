package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;

/**
 * Builds the knowledge page as a scrollable TextView holding the text from
 * BasicKnowledgeActivity.access$2900. The touch listener from access$3000 toggles and fades the
 * view it controls.
 */
public final class KnowledgeFragment extends Fragment {
	private int index;

	static {
		fixHelper.fixfunc(new int[] { 1638, 1639 });
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// The host activity must be a BasicKnowledgeActivity, or this cast throws.
		BasicKnowledgeActivity activity = (BasicKnowledgeActivity) getActivity();
		ScrollView scrollView = new ScrollView(activity);
		TextView contentView = new TextView(activity);
		contentView.setText(BasicKnowledgeActivity.access$2900(activity));
		contentView.setTextSize(16);
		// The listener sits on the text itself, so only touches on the text reach it.
		contentView.setOnTouchListener(BasicKnowledgeActivity.access$3000(activity));
		scrollView.addView(contentView);
		return scrollView;
	}
}
