package com.norrelor.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.widget.ImageView;

import com.ali.fixHelper;

final class ClipImageView extends ImageView {
	private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Rect srcRect;
	private Rect dstRect;

	static {
		fixHelper.fixfunc(new int[]{1979, 1980});
	}

	public ClipImageView(final Context context) {
		super(context);
	}
	public final native void a(final int w, final int h, final int pixelWidth);
	@Override
	protected final native void onDraw(final Canvas canvas);
}
