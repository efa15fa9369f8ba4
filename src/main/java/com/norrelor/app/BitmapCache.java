/*
 * An LruCache of String values whose limit is measured by sizeOf rather than by entry count, so
 * large strings push out older entries sooner than small ones.
 */
package com.norrelor.app;

import android.support.v4.util.LruCache;

import com.ali.fixHelper;

final class BitmapCache extends LruCache
{
	static
	{
		fixHelper.fixfunc(new int[] { 962, 963 });
	}

	BitmapCache(MyApplication app)
	{
		// With sizeOf charging two per character, 1048576 holds about 524288 characters in all
		// before the least recently used entries are evicted.
		super(1048576);
		application = app;
	}
	
	@Override
	protected final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue)
	{
	}
	
	@Override
	protected final int sizeOf(Object key, Object value)
	{
		// The values are Strings: two bytes a char.
		return ((String) value).length() * 2;
	}
	
	final MyApplication application;
}
