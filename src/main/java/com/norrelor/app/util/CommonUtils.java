/*
 * Static helpers for the app: a titled, scrollable text panel, reading and copying streams,
 * lowercase MD5 hex digests, truncation to a display width, input and list checks, and writing a
 * decrypted copy of a file into app-private storage through AesCipher. A lazily created singleton
 * is what the dialog listener classes hold, and a few instance methods are declared native.
 */
package com.norrelor.app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ali.fixHelper;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.Character.UnicodeBlock;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 放置通用于本应用的工具方法集合
 *
 */
public final class CommonUtils {
	/**
	 * Created on the first getInstance call and reused afterwards.
	 */
	private static CommonUtils SINGLE_INSTANCE = null;

	static {
		fixHelper.fixfunc(new int[]{942, 943, 944, 945});
	}

	/**
	 * Builds a title, a green divider 3 pixels high spanning the screen width, and a ScrollView
	 * holding the message, stacked by RelativeLayout BELOW rules. Sizes are dp values times
	 * density, so density 2 gives a 40 px title and 24 px margins.
	 */
	public static RelativeLayout createContentLayout(final Context context, final String title, final String content) {
		final float density = AppEnvironment.getDensity(context);
		final RelativeLayout rl = new RelativeLayout(context);

		final int phoneWidth = context.getResources().getDisplayMetrics().widthPixels;

		// 说明文本
		final TextView titleTv = new TextView(context);
		titleTv.setText(title);
		titleTv.setTextColor(Color.rgb(89, 146, 33));
		titleTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (20 * density));
		// The BELOW rules below refer to ids 1 and 2, so changing these ids breaks the stacking.
		titleTv.setId(1);
		// 分割线
		final View view = new View(context);
		view.setBackgroundColor(Color.rgb(89, 146, 33));
		final ViewGroup.LayoutParams lineParams = new ViewGroup.LayoutParams(phoneWidth, 3);
		view.setLayoutParams(lineParams);
		final LinearLayout ll = new LinearLayout(context);
		ll.addView(view);
		ll.setId(2);

		final ScrollView sv = new ScrollView(context);
		final TextView message = new TextView(context);
		message.setText(content);
		message.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (16 * density));
		message.setTextColor(Color.rgb(89, 146, 33));
		message.setId(3);
		message.setPadding(0, 0, 0, (int) (6 * density));
		message.setLineSpacing(8, 1.2f);

		RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);

		param.setMargins(0, ((int) (12 * density)), 0, ((int) (12 * density)));
		rl.addView(titleTv, param);

		param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.BELOW, titleTv.getId());
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.setMargins(0, 0, 0, ((int) (12 * density)));
		rl.addView(ll, param);

		param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		param.addRule(RelativeLayout.BELOW, ll.getId());
		param.addRule(RelativeLayout.CENTER_HORIZONTAL);
		param.setMargins(0, 0, 0, ((int) (12 * density)));
		sv.addView(message);
		rl.addView(sv, param);
		return rl;
	}

	public static CommonUtils getInstance() {
		if (null == SINGLE_INSTANCE) {
			SINGLE_INSTANCE = new CommonUtils();
		}
		return SINGLE_INSTANCE;
	}

	/**
	 * Lines are joined with no separator, so line breaks are lost, and bytes are decoded with the
	 * default charset. Returns null if reading fails.
	 */
	public static String readStream(final InputStream in) {
		String reStr = null;
		final BufferedReader br = new BufferedReader(new InputStreamReader(in), 8192);
		String line;
		final StringBuilder sb = new StringBuilder();
		try {
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (final IOException e) {
			return reStr;
		} finally {
			try {
				// The caller's stream is closed even on success. If close fails, the return inside
				// finally yields null and the text already read is discarded.
				if (in != null) {
					in.close();
				}
			} catch (final IOException e) {
				return reStr;
			}
		}
		reStr = sb.toString();

		return reStr;
	}

	/**
	 * Works like readStream but decodes with charSet. An unsupported charset name throws
	 * UnsupportedEncodingException, which is an IOException, so the method returns null.
	 */
	public static String readStreamWithCharset(final InputStream in, final String charSet) {
		String reStr = null;
		final StringBuilder sb = new StringBuilder();
		try {
			final BufferedReader br = new BufferedReader(new InputStreamReader(in, charSet), 8192);
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		} catch (final IOException ex) {
			return reStr;
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (final IOException ex) {
				return reStr;
			}
		}
		reStr = sb.toString();

		return reStr;
	}

	/**
	 * Digest of the string's default-charset bytes. Returns null for null input or if MD5 is
	 * unavailable.
	 */
	public static String md5(final String s) {
		String encryptStr = null;
		try {
			if (s != null) {
				final MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
				digest.update(s.getBytes());
				// BigInteger drops leading zero digits, so the loop pads the result back to 32
				// characters; a digest starting with byte 0x0a first renders as "a..." and becomes
				// "0a...".
				encryptStr = new BigInteger(1, digest.digest()).toString(16);
				while (encryptStr.length() < 32) {
					encryptStr = "0" + encryptStr;
				}
			}
		} catch (final Exception e) {
			encryptStr = null;
		}
		return encryptStr;
	}

	/**
	 * Inserts a source before the first one with a larger "index", so the list stays in index order
	 * whatever order the sources come in, e.g. 1, 0 gives 0, 1.
	 */
	public static void addInIndexOrder(final ArrayList sources, final HashMap source) {
		int at = 0;
		while (at < sources.size() && (Integer) ((HashMap) sources.get(at)).get("index") <= (Integer) source.get("index")) at++;
		sources.add(at, source);
	}

	/**
	 * Characters above 256 count as width 2 and others as width 1. The string is cut at the first
	 * character where the running width equals maxWidth, or just before a wide character that
	 * overshoots by one. For example, "a中文" with width 3 gives "a中", and "ab中" gives "ab".
	 */
	public static String truncateToWidth(String str, final int maxWidth) {
		// A string narrower than maxWidth is returned whole.
		String result = str;
		int strLen = 0;
		final char[] charArray = str.toCharArray();
		for (int i = 0; i < charArray.length; i++) {
			int charLen = 1;
			if (charArray[i] > 256) {
				// 中文，所占宽度为2
				charLen = 2;
				strLen += 2;
			} else {
				// 英文，所占宽度为1
				charLen = 1;
				strLen++;
			}
			if (strLen == maxWidth) {
				result = str.substring(0, i + 1);
				break;
			} else if (strLen == maxWidth + 1 && charLen == 2) {
				result = str.substring(0, i);
				break;
			}
		}
		return result;
	}

	public final native void a(final Activity activity, final String message);

	public final native void a(final Context context, final String message);

	// 隐藏软键盘的操作
	public static void hideKeyboard(final Activity activity) {
		final InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Without a focused view there is no window token to pass, so nothing is hidden.
		if (activity.getCurrentFocus() != null) {
			imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
		}
	}

	public final native void a(final File file);

	/**
	 * Reads sourceFile, decrypts it with AesCipher.decryptBytes (so the file must hold Base64
	 * text), and writes the plaintext to the private file targetFile, replacing any existing file.
	 * Every failure is swallowed.
	 */
	public static void saveEncryptedFile(final Context ctx, final String sourceFile, final String targetFile, final String key) {
		FileOutputStream fileOutputStream = null;
		FileInputStream fileInputStream = null;
		try {
			final String[] files = ctx.fileList();
			for (final String f : files) {
				// fileList names are compared ignoring case, but deleteFile gets targetFile
				// exactly as passed.
				if (f.equalsIgnoreCase(targetFile)) {
					ctx.deleteFile(targetFile);
				}
			}
			fileInputStream = new FileInputStream(sourceFile);
			fileOutputStream = ctx.openFileOutput(targetFile, Context.MODE_PRIVATE);

			// 先得到能用来读取的字节数
			final byte[] bufferContent = new byte[fileInputStream.available()];
			fileInputStream.read(bufferContent);
			// 将内容解密后写入私有文件
			final byte[] encodeContent = AesCipher.decryptBytes(key, bufferContent);
			// If decryption fails, decryptBytes returns null and write throws. The empty catch
			// absorbs that, leaving the target file already created by openFileOutput empty.
			fileOutputStream.write(encodeContent);
		} catch (final Exception e) {
		} finally {
			try {
				if (fileInputStream != null) {
					fileInputStream.close();
				}
				if (fileOutputStream != null) {
					fileOutputStream.close();
				}
			} catch (final IOException e) {
			}
		}
	}

	@SuppressWarnings({ "rawtypes", "unchecked", "unused" })
	public static void removeDuplicates(final ArrayList list) {
		final HashSet hs = new HashSet(list);
		list.clear();
		list.addAll(hs);
	}

	/**
	 * Copies byte by byte through 8 KB buffers and closes both streams, including the caller's.
	 * Returns false on a read or write error and true otherwise, even if closing fails.
	 */
	public static boolean copyStream(final InputStream in, final OutputStream out) {
		BufferedOutputStream outStream = null;
		BufferedInputStream inStream = null;

		int c = 0;
		try {
			inStream = new BufferedInputStream(in, 8192);
			outStream = new BufferedOutputStream(out, 8192);
			while ((c = inStream.read()) != -1) {
				outStream.write(c);
			}

		} catch (final IOException e) {
			return false;
		} finally {
			try {
				if (outStream != null) {
					outStream.close();
				}
				if (inStream != null) {
					inStream.close();
				}
			} catch (final IOException e) {

			}
		}
		return true;
	}

	@SuppressWarnings("unchecked")
	public static void separateAdjacentDuplicates(@SuppressWarnings("rawtypes") final ArrayList lml) {
		for (int i = 0; i < lml.size() - 1; i++) {
			if (((String) lml.get(i)).equalsIgnoreCase((String) lml.get(i + 1))) {
				if (i < lml.size() - 2) {
					for (int j = i + 2; j < lml.size(); j++) {
						if (!((String) lml.get(i)).equalsIgnoreCase((String) lml.get(j))) {
							final String temp = (String) lml.get(i + 1);
							lml.set(i + 1, (String) lml.get(j));
							lml.set(j, temp);
						}
					}
				} else {
					if (i - 2 >= 0) {
						final String temp = (String) lml.get(i + 1);
						lml.set(i + 1, (String) lml.get(i - 2));
						lml.set(i - 2, temp);
					}
				}

			}
		}
	}

	/**
	 * Accepts only CJK ideographs, CJK or general punctuation, half- and full-width forms, and
	 * letters or digits of any script. Returns false for null and true for an empty string.
	 */
	public static boolean isValidInput(final String input) {
		if (null == input) {
			return false;
		}
		boolean b = true;
		char[] cc = null;
		cc = input.toCharArray();// 只允许中文、字母和数字
		for (final char c : cc) {
			final UnicodeBlock ub = UnicodeBlock.of(c);
			if (ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
					|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
					|| ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
					|| ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS || ub == UnicodeBlock.GENERAL_PUNCTUATION) {
				// 是汉字的话，保留
				b = true;
			} else {
				if (Character.isLetterOrDigit(c)) {
					// 不是中文 但是 是 字母 和数字 那就保留
					b = true;
				} else {
					// 剩下的 就是 标点符号了 , 和 特殊 的字符
					b = false;
					break;
				}

			}

		}
		if (!b) {
			if (input.matches("^[A-Za-z]+$")) {
				b = true;
			}
		}
		return b;
	}

	/**
	 * MD5 of the device id followed by input. Returns null when the id is empty or when reading it
	 * throws.
	 */
	public static String signWithDeviceId(final Context context, String input) {
		String ret = null;
		try {
			if (AppEnvironment.getDeviceId(context).length() > 0)
				ret = CommonUtils.md5(AppEnvironment.getDeviceId(context) + input);
		} catch (final Exception ignored) {
		}
		return ret;
	}

	public final native void b(final Context context, final String message);

}
