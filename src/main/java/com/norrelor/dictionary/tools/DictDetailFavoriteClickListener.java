/*
 * Adds the activity's current query to the favorites set kept by SettingsStore, then relabels the
 * clicked view, which must be a TextView, as 已收藏.
 */
package com.norrelor.dictionary.tools;

import android.view.View;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.util.SettingsStore;

import java.util.Set;

/**
* 点击监听
*/
final class DictDetailFavoriteClickListener implements android.view.View.OnClickListener {

    final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[]{286, 1});
	}
	
	DictDetailFavoriteClickListener(final DictDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		if (activity.query == null) {
			return;
		}
		SettingsStore store = new SettingsStore(activity);
		// The whole set is read, changed and written back. Adding a word that is already saved
		// leaves the set as it was, since sets hold no duplicates.
		Set<String> words = store.getSet("favorites");
		words.add(activity.query);
		store.putSet("favorites", words);
		((TextView) v).setText("已收藏");
	}

}
