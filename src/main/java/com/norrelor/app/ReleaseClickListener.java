package com.norrelor.app;

import android.view.View;

import com.ali.fixHelper;

/**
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
	public final native void onClick(View view);
	
	final ReleaseActivity activity;
}
