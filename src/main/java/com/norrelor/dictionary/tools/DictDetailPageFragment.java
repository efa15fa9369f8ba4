/*
 * Builds one tab of the word detail pager. The tab's key is chosen by pageIndex from the
 * activity's key array (access$4600), and its label comes from the map behind access$4700. While
 * there are no results, it shows a loading text, or a not-found message with a retry button once
 * access$4000 returns a non-empty string. With results, it shows the text stored under the tab's
 * key in the selected result, or a placeholder when that text is null or empty. detailView,
 * emptyView, notFoundView and loadingView each build a ScrollView in code, padded by 12 times the
 * activity's access$4500 factor.
 */
package com.norrelor.dictionary.tools;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
* 页面
*/
public final class DictDetailPageFragment extends Fragment {	

	final DictDetailActivity activity;
	/**
	 * The adapter passes its pager position here, so the value stays below the key array's length,
	 * which is the adapter's page count.
	 */
	int pageIndex;

	static {
		fixHelper.fixfunc(new int[]{401, 402, 403, 404, 405, 406, 407});
	}
	
	public DictDetailPageFragment(final DictDetailActivity activity, int index) {
		this.activity = activity;
		this.pageIndex = index;
	}
	
	@Override
    public final void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    }
	
	@Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
						Bundle savedInstanceState) {
    	String key = DictDetailActivity.access$4600(activity)[pageIndex];
    	String label = (String) DictDetailActivity.access$4700(activity).get(key);
    	ArrayList results = DictDetailActivity.access$4300(activity);
    	if (results.isEmpty()) {
    		// 还没有结果时显示查询中, 查询失败后显示重试
    		return DictDetailActivity.access$4000(activity).length() == 0 ? loadingView(label) : notFoundView(label, activity.query);
    	}
    	// access$4100 picks which result map is shown; all tabs read the same map, each under its
    	// own key.
    	String text = (String) ((HashMap) results.get(DictDetailActivity.access$4100(activity))).get(key);
    	return text == null || text.length() == 0 ? emptyView(label) : detailView(label, text);
    }
	
	private native ScrollView a(String name);
	private ScrollView detailView(String label, String detail) {
		ScrollView scrollView = new ScrollView(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		// The cast truncates: a factor of 1.5 gives 18 pixels on each side, and 2.25 gives 27.
		int padding = (int) (12 * DictDetailActivity.access$4500(activity));
		layout.setPadding(padding, padding, padding, padding);
		TextView nameView = new TextView(activity);
		nameView.setText(label);
		nameView.setTextSize(18);
		nameView.setTextColor(0xff2e8b57);
		layout.addView(nameView);
		TextView contentView = new TextView(activity);
		contentView.setText(detail);
		contentView.setTextSize(16);
		layout.addView(contentView);
		scrollView.addView(layout);
		return scrollView;
	}
	private ScrollView emptyView(String label) {
		ScrollView scrollView = new ScrollView(activity);
		TextView textView = new TextView(activity);
		int padding = (int) (12 * DictDetailActivity.access$4500(activity));
		textView.setPadding(padding, padding, padding, padding);
		textView.setText("暂无" + label);
		scrollView.addView(textView);
		return scrollView;
	}
	private ScrollView notFoundView(String label, String query) {
		ScrollView scrollView = new ScrollView(activity);
		LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		int padding = (int) (12 * DictDetailActivity.access$4500(activity));
		layout.setPadding(padding, padding, padding, padding);
		TextView textView = new TextView(activity);
		textView.setText("没有查到“" + query + "”的" + label);
		layout.addView(textView);
		Button retryButton = new Button(activity);
		retryButton.setText("重试");
		// Retry passes the activity and its current query back to the activity through
		// DictDetailPageRetryClickListener.
		retryButton.setOnClickListener(new DictDetailPageRetryClickListener(this));
		layout.addView(retryButton);
		scrollView.addView(layout);
		return scrollView;
	}
	private ScrollView loadingView(String label) {
		ScrollView scrollView = new ScrollView(activity);
		TextView textView = new TextView(activity);
		int padding = (int) (12 * DictDetailActivity.access$4500(activity));
		textView.setPadding(padding, padding, padding, padding);
		textView.setText("正在查询" + label + "…");
		scrollView.addView(textView);
		return scrollView;
	}
	
}
