package com.norrelor.app.util;

import android.view.View;

/**
 * The items of a page: how many a page holds, and the view of one of them.
 */
public interface PageDataSource {
	int a(int page);

	View a(int page, int position);
}
