package com.norrelor.app.util;

import android.view.View;

/**
 * The items of a page: how many a page holds, and the view of one of them.
 */
public interface PageDataSource {
	int getItemCount(int page);

	View getItemView(int page, int position);
}
