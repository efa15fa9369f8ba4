/*
 * Stores bitmaps as compressed files in one directory and reads them back by decoding the file.
 * Each file is named "cache_" plus the URL-encoded URI, so contains, get and put find the same
 * file without any index. A synchronized, access-ordered map tracks the entries in use. After each
 * successful put, the sizes of all cache_ files are summed, and the least recently used tracked
 * files are deleted until the total fits.
 */
package com.norrelor.lmkz.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ali.fixHelper;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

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
	 * This is the byte limit for all cache_ files together: 67108864 = 64 × 1024 × 1024, so 64
	 * MiB.
	 */
	private long maxBytes = 67108864L;

	private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

	private int quality = 70;

	/**
	 * Access order (third argument true) makes iteration start at the entry least recently put or
	 * read, which addEntry deletes first.
	 */
	private final Map entries = Collections.synchronizedMap(new LinkedHashMap(32, 0.75F, true));

	private static final FilenameFilter nameFilter = new CacheFileFilter();

	private BitmapDiskCache(File directory)
	{
		this.directory = directory;
		this.maxBytes = 67108864L;
	}
	
	/**
	 * Creates the directory if needed. Returns null instead of throwing when the path is not a
	 * writable directory.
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

    public final boolean contains(String imageUri)
    {
    	return new File(buildCachePath(directory, imageUri)).exists();
    }
    
    public final Bitmap get(String imageUri)
    {
    	String path = buildCachePath(directory, imageUri);
    	Bitmap bitmap = BitmapFactory.decodeFile(path);
    	if (bitmap == null)
    	{
    		missCount++;
    		return null;
    	}
    	hitCount++;
    	// Files stored before this open join the entries here, as the most recently used.
    	entries.put(imageUri, path);
    	return bitmap;
    }
    
	public final void put(String imageUri, Bitmap bitmap)
	{
		String path = buildCachePath(directory, imageUri);
		if (writeToFile(bitmap, path))
		{
			addEntry(imageUri, path);
		}
	}
	
	private static String buildCachePath(File directory, String imageUri)
	{
		String path = null;
		
    	try
		{
    		imageUri = imageUri.replace("*", "");
    		path = URLEncoder.encode(imageUri, "UTF-8");
    		path = directory.getAbsolutePath() + File.separator + "cache_" + path;
		} 
    	catch(UnsupportedEncodingException ex)
		{
		}
    	
    	return path;
	}
	
	// Removes the least recently used files while the cache files together exceed maxBytes.
	private void addEntry(String imageUri, String path)
	{
		entries.put(imageUri, path);
		long size = 0;
		for (File file : directory.listFiles(nameFilter))
		{
			size += file.length();
		}
		synchronized (entries)
		{
			Iterator iterator = entries.values().iterator();
			while (size > maxBytes && iterator.hasNext())
			{
				File eldest = new File((String) iterator.next());
				size -= eldest.length();
				eldest.delete();
				iterator.remove();
			}
		}
	}
	
    /**
     * Returns the result of compress. Any IOException yields false, and put then does not track
     * the entry.
     */
    private boolean writeToFile(Bitmap bitmap, String path)
    {
    	try
    	{
    		OutputStream out = new BufferedOutputStream(new FileOutputStream(path), bufferSize);
    		boolean done = bitmap.compress(compressFormat, quality, out);
    		out.close();
    		return done;
    	}
    	catch (IOException ex)
    	{
    		return false;
    	}
    }
}
