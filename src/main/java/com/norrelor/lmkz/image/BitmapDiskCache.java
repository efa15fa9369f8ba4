package com.norrelor.lmkz.image;

import android.graphics.Bitmap;

import com.ali.fixHelper;

import java.io.File;
import java.io.FilenameFilter;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps bitmaps as files in one directory. Entries use an access-ordered map, so the least
 * recently used entry iterates first.
 */
public final class BitmapDiskCache
{
	static
	{
		fixHelper.fixfunc(new int[] {
				1861, 1862, 1863, 1864, 1865
		});
	}
	
	private final int bufferSize = 8192;

	private final File directory;

	private int hitCount = 0;

	private int missCount = 0;

	/**
	 * The limit is 64 × 1024 × 1024 = 67108864 bytes.
	 */
	private long maxBytes = 67108864L;

	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

	private int quality = 70;

	private final Map entries = Collections.synchronizedMap(new LinkedHashMap(32, 0.75F, true));

	private static final FilenameFilter nameFilter = new CacheFileFilter();

	private BitmapDiskCache(File path)
	{
		this.directory = path;
		this.maxBytes = 67108864L;
	}
	
	/**
	 * Creates the directory if it is missing, and returns null when the path is not a writable
	 * directory.
	 */
	public static BitmapDiskCache open(File directory)
	{
		if (!directory.exists())
			directory.mkdirs();
		if (!directory.isDirectory() || !directory.canWrite())
		{
			return null;
		}
		return new BitmapDiskCache(directory);
	}

    public final native boolean b(String imageUri);
    
    public final native Bitmap a(String imageUri);
    
	public final native void a(String imageUri, Bitmap bitmap);
	
	private static String buildCachePath(File directory, String imageUri)
	{
		String filename = null;
		
    	try
		{
    		imageUri = imageUri.replace("*", "");
    		filename = URLEncoder.encode(imageUri, "UTF-8");
    		filename = directory.getAbsolutePath() + File.separator + "cache_" + filename;
		} 
    	catch(UnsupportedEncodingException ex)
		{
		}
    	
    	return filename;
	}
	
	private native void a(String imageUri, String path);
	
    private native boolean a(Bitmap bitmap, String path);
}
