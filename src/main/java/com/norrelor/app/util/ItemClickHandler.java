package com.norrelor.app.util;

import android.view.View;

public interface ItemClickHandler {
	void a(View item, int position);
}
