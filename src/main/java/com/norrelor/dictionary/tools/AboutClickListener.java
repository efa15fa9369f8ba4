package com.norrelor.dictionary.tools;

import android.view.View;
import android.widget.CheckBox;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;

/**按钮监听*/
final class AboutClickListener implements View.OnClickListener {
	/**
	 * Fragment this listener handles clicks for, fixed at construction.
	 */
	final AboutFragment fragment;

	static {
		fixHelper.fixfunc(new int[] { 671, 1 });
	}

	AboutClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * The check button asks for the latest version; the check box keeps whether About checks when
	 * it opens.
	 */
	@Override
	public final void onClick(View v) {
		if (v instanceof CheckBox) {
			MyApplication application = MyApplication.getInstance();
			application.settings.put("apkcheck", Boolean.valueOf(((CheckBox) v).isChecked()));
			application.saveSettings();
		} else {
			AboutActivity.access$3400(AboutFragment.getAboutActivity(fragment));
		}
	}

}
