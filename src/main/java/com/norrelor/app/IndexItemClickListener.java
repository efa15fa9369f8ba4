/*
 * Handles a tap on a message row: the row's HashMap is fetched by position from the list the
 * activity exposes, and its action word is resolved. The row's URL, content, voice and speed are
 * then handed to the activity, and the access$3800 call comes last.
 */
package com.norrelor.app;

import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

/**
 * Opens a message's pages in the viewer; a row whose action names no ActionType opens nothing.
 */
final class IndexItemClickListener implements AdapterView.OnItemClickListener
{
	IndexItemClickListener(IndexActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void onItemClick(AdapterView parent, View view, int position, long id)
	{ HashMap item = (HashMap)IndexActivity.access$3600(activity).get(position);
	  ActionType action = ActionType.fromAction((String)item.get("action"));
	  if(action == null) return;
	  IndexActivity.access$3000(activity, action);
	  IndexActivity.access$3900(activity, (String)item.get("actionurl"));
	  IndexActivity.access$3700(activity, (String)item.get("content"));
	  IndexActivity.access$3300(activity, (String)item.get("voice"));
	  IndexActivity.access$3500(activity, (String)item.get("speed"));
	  IndexActivity.access$3800(activity);
	}
	
	final IndexActivity activity;
}
