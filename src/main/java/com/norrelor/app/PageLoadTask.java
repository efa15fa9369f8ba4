/*
 * A Runnable that opens the audio URL's stream and puts it into the store from
 * PageActivity.access$4000(), keyed by CommonUtils.md5 of the URL.
 */
package com.norrelor.app;

import com.ali.fixHelper;
import com.norrelor.app.util.CommonUtils;

import java.io.InputStream;
import java.net.URL;

final class PageLoadTask implements Runnable
{
	static
	{
		fixHelper.fixfunc(new int[] { 812, 1 });
	}

	/**
	 * Holds the activity and the audio URL until run() is called.
	 */
	public PageLoadTask(PageActivity parent, String audioUrl)
	{
		activity = parent;
		this.audioUrl = audioUrl;
	}
	
	@Override
	public final void run()
	{ try {
	    // A malformed URL or a failed open throws here, and the catch below discards the
	    // exception, so nothing is stored and the caller gets no error.
	    InputStream in = new URL(audioUrl).openStream();
	    // Stores the stream object itself; the finally block closes it once put returns or throws,
	    // so the stored stream is already closed when run ends.
	    try { PageActivity.access$4000().put(CommonUtils.md5(audioUrl), in); }
	    finally { in.close(); }
	  } catch (Exception e) {}
	}
	
	final PageActivity activity;
	private String audioUrl;
}
