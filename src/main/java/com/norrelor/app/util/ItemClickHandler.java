/*
 * Callback that receives a clicked item view and its position.
 */
package com.norrelor.app.util;

import android.view.View;

public interface ItemClickHandler {
	void onItemClick(View item, int position);
}
