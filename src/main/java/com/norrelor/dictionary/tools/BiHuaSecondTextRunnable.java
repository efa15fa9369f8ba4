package com.norrelor.dictionary.tools;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.ali.fixHelper;
import com.norrelor.app.util.BiHuaData;

import java.io.InputStream;
import java.net.URL;

final class BiHuaSecondTextRunnable implements Runnable {
	final BiHuaActivity activity;
	/**
	 * Image URL captured when the task is built, so a later run uses that value.
	 */
	private String imageUrl;

	static {
		fixHelper.fixfunc(new int[] { 1597, 1 });
	}

	public BiHuaSecondTextRunnable(BiHuaActivity activity, String imageUrl) {
		this.activity = activity;
		this.imageUrl = imageUrl;
	}

	// Fetches one stroke image; the last one in shows the result.
	@Override
	public final void run() {
		try {
			InputStream in = new URL(imageUrl).openStream();
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			in.close();
			BiHuaData result = BiHuaActivity.access$1400(activity);
			synchronized (result.strokeImages) {
				result.strokeImages.add(bitmap);
				if (result.strokeImages.size() == result.strokeUrls.size()) {
					BiHuaActivity.access$1500(activity).sendEmptyMessage(2);
				}
			}
		} catch (Exception e) {
			BiHuaActivity.access$1600(activity, BiHuaActivity.access$1200(activity), "笔画图片加载失败");
			BiHuaActivity.access$1500(activity).obtainMessage(4, "笔画图片加载失败").sendToTarget();
		}
	}
}
