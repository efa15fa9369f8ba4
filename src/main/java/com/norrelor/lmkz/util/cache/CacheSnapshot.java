/*
 * Wraps one cached file and opens a new FileInputStream on it at each read; the caller must close
 * each stream it gets.
 */
package com.norrelor.lmkz.util.cache;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 缓存中的一项, 读取时打开其文件
 */
public final class CacheSnapshot {
	private final File file;

	CacheSnapshot(final File file) {
		this.file = file;
	}

	public InputStream getInputStream() throws IOException {
		return new FileInputStream(file);
	}
}
