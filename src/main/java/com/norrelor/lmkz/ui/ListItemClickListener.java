/*
 * On a row tap, reads the row's HashMap and sends its "id" value with the "show" tag to the
 * activity, cast to MessageHelper. The position sent is the row's index within this page.
 */
package com.norrelor.lmkz.ui;

import android.view.View;
import android.widget.AdapterView;

import com.ali.fixHelper;
import com.norrelor.app.util.MessageHelper;

import java.util.HashMap;

final class ListItemClickListener implements AdapterView.OnItemClickListener {

	final ListTabFragment fragment;

	static {
		fixHelper.fixfunc(new int[]{1384, 1});
	}
	
	ListItemClickListener(ListTabFragment f) {
		fragment = f;
	}
	
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		HashMap item = (HashMap) parent.getItemAtPosition(position);
		((MessageHelper) fragment.getActivity()).send((String) item.get("id"), "show", position);
	}

}
