/*
 * Picks a storage root and computes uppercase hex MD5 digests of files. md5OfFile and md5OfPath
 * stream the file in 4 KB chunks through MessageDigest and format the digest with toHex. Each
 * returns null on any failure, such as a missing file.
 */
package com.norrelor.app.util;

import android.Manifest;
import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * 存储路径与文件 MD5 值的工具方法
 */
public final class Md5Utils {

	public static String getStoragePath(final Context context) {
		// 有写外部存储权限时用外部存储, 否则用缓存目录
		if (AppEnvironment.hasPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
			return Environment.getExternalStorageDirectory().getAbsolutePath();
		} else {
			return context.getCacheDir().getAbsolutePath();
		}

	}

	public static String md5OfFile(final File file) {
		final byte[] buffer = new byte[4096];
		try (final InputStream is = new FileInputStream(file)) {
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			int cnt;
			// The loop stops when read returns -1 at end of stream; only the cnt bytes actually
			// read are fed to the digest.
			while ((cnt = is.read(buffer)) > 0) {
				digest.update(buffer, 0, cnt);
			}
			return toHex(digest.digest());
		} catch (final Exception ignored) {
			return null;
		}
	}

	public static String md5OfPath(String path) {
		final byte[] buffer = new byte[4096];
		try (final InputStream is = new FileInputStream(path))
		{
			final MessageDigest digest = MessageDigest.getInstance("MD5");
			int cnt;
			while ((cnt = is.read(buffer)) > 0)
			{
				digest.update(buffer, 0, cnt);
			}
			return toHex(digest.digest());
		}
		catch (final Exception ignored) {
			return null;
		}
	}

	/**
	 * Uppercase digits, whereas CommonUtils.md5 produces lowercase, so digests from the two
	 * classes must be compared ignoring case.
	 */
	private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

	private static String toHex(final byte[] bytes) {
		final StringBuilder ret = new StringBuilder(bytes.length * 2);
		for (int i = 0; i < bytes.length; i++) {
			// Each byte gives two characters, high nibble first; masking before the shift avoids
			// sign extension, so byte 0xAB (-85) yields 'A' then 'B'.
			ret.append(HEX_DIGITS[(bytes[i] & 0xF0) >>> 4]);
			ret.append(HEX_DIGITS[bytes[i] & 0x0F]);
		}
		return ret.toString();
	}
}
