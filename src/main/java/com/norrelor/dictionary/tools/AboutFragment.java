package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;
import com.norrelor.app.MyApplication;

import java.util.HashMap;

/**
 * Builds one page of the About screen in code for the AboutActivity it is given, without using
 * getActivity. Page 0 holds the app label and MyApplication.appVersion, a check button and a check
 * box, both handled by AboutClickListener, and a status text from AboutActivity.access$3200. Every
 * other page shows the "content" string of an entry from AboutActivity.access$2900.
 */
public final class AboutFragment extends Fragment {
	final AboutActivity activity;
	int pageIndex;

	static {
		fixHelper.fixfunc(new int[] { 650, 651, 652, 653 });
	}
	
	/**
	 * The activity and the page index are set only here.
	 */
	public AboutFragment(AboutActivity activity, int index) {
		this.activity = activity;
		pageIndex = index;
	}
	
	/**
	 * The version page: name, version, the check and whether it runs when About opens.
	 */
	private ScrollView versionPage() {
		ScrollView scrollView = new ScrollView(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView nameView = new TextView(activity);
		// The application label comes first, then a new line with the version text.
		nameView.setText(activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + "\n版本 " + MyApplication.getInstance().appVersion);
		nameView.setTextSize(18);
		layout.addView(nameView);
		Button checkButton = new Button(activity);
		checkButton.setText("检查更新");
		// The button and the check box each get their own AboutClickListener, which tells them
		// apart by checking for a CheckBox.
		checkButton.setOnClickListener(new AboutClickListener(this));
		layout.addView(checkButton);
		CheckBox checkBox = new CheckBox(activity);
		checkBox.setText("打开时检查更新");
		// settings must already hold a Boolean under "apkcheck"; a missing key throws when it is
		// unboxed.
		checkBox.setChecked(((Boolean) MyApplication.getInstance().settings.get("apkcheck")).booleanValue());
		checkBox.setOnClickListener(new AboutClickListener(this));
		layout.addView(checkBox);
		TextView statusView = new TextView(activity);
		statusView.setText(AboutActivity.access$3200(activity));
		layout.addView(statusView);
		scrollView.addView(layout);
		return scrollView;
	}
	
	private ScrollView contentPage(int index) {
		ScrollView scrollView = new ScrollView(activity);
		TextView contentView = new TextView(activity);
		// Each entry must be a HashMap whose "content" is a String; an index past the end of the
		// list throws.
		contentView.setText((String) ((HashMap) AboutActivity.access$2900(activity).get(index)).get("content"));
		contentView.setTextSize(16);
		scrollView.addView(contentView);
		return scrollView;
	}

	static AboutActivity getAboutActivity(AboutFragment fragment) {
		return fragment.activity;
	}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
	
	/**
	 * Page 0 is the version page; page i shows the server's about page i - 1.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		return pageIndex == 0 ? versionPage() : contentPage(pageIndex - 1);
	}
}
