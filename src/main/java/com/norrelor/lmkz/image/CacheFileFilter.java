/*
 * Accepts only file names that begin with "cache_", the prefix BitmapDiskCache gives every entry,
 * so its size sum skips other files.
 */
package com.norrelor.lmkz.image;

import com.ali.fixHelper;

import java.io.File;
import java.io.FilenameFilter;

final class CacheFileFilter implements FilenameFilter
{
	static
	{
		fixHelper.fixfunc(new int[] {
				1851, 1
		});
	}

	@Override
	public final boolean accept(File dir, String filename)
	{
		return filename.startsWith("cache_");
	}
}
