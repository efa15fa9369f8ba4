package com.norrelor.lmkz.util.cache;

import com.norrelor.app.util.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 磁盘缓存: 每个 key 一个文件, 放在以应用版本号命名的目录下, 版本变了旧缓存不再读取
 */
public final class DiskCache {
	private final File directory;

	private DiskCache(final File directory) {
		this.directory = directory;
	}

	public static DiskCache open(final File dir, final int appVersion) throws IOException {
		final File directory = new File(dir, String.valueOf(appVersion));
		if (!directory.isDirectory() && !directory.mkdirs()) throw new IOException("cannot create " + directory);
		return new DiskCache(directory);
	}

	/**
	 * null when nothing is stored under key
	 */
	public synchronized CacheSnapshot get(final String key) {
		final File file = new File(directory, key);
		return file.isFile() ? new CacheSnapshot(file) : null;
	}

	/**
	 * Stores the whole stream under key; a partial write leaves nothing behind.
	 */
	public void put(final String key, final InputStream in) throws IOException {
		final File temp = new File(directory, key + ".tmp");
		final boolean copied = CommonUtils.copyStream(in, new FileOutputStream(temp));
		synchronized (this) {
			if (!copied || !temp.renameTo(new File(directory, key))) {
				temp.delete();
				throw new IOException("cannot store " + key);
			}
		}
	}
}
