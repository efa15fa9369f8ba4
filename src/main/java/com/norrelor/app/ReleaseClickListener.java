package com.norrelor.app;

import android.content.Intent;
import android.view.View;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Sends the release lines, one a line, to an app the user picks.
 * The clicked view arrives as the argument, so one instance can serve several views.
 */
final class ReleaseClickListener implements android.view.View.OnClickListener
{
	static
	{
		fixHelper.fixfunc(new int[] { 1186, 1 });
	}

	ReleaseClickListener(ReleaseActivity parent)
	{
		activity = parent;
	}
	
	@Override
	public final void onClick(View view)
	{ ArrayList rows = ReleaseActivity.access$3300(activity).getItems();
	  if(rows == null) return;
	  StringBuilder text = new StringBuilder();
	  for(int index = 0; index < rows.size(); index++)
	    text.append((String)((HashMap)rows.get(index)).get("content")).append("\n");
	  Intent intent = new Intent(Intent.ACTION_SEND);
	  intent.setType("text/plain");
	  intent.putExtra(Intent.EXTRA_TEXT, text.toString());
	  activity.startActivity(Intent.createChooser(intent, "发送到"));
	}
	
	final ReleaseActivity activity;
}
