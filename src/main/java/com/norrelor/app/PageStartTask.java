package com.norrelor.app;

import com.ali.fixHelper;

final class PageStartTask implements Runnable
{
	static
	{
		fixHelper.fixfunc(new int[] { 801, 1 });
	}

	/**
	 * Holds the activity and the page name until run() is called.
	 */
	public PageStartTask(PageActivity parent, String text)
	{
		activity = parent;
		pageName = text;
	}
	
	@Override
	public final native void run();
	
	final PageActivity activity;
	private String pageName;
}
