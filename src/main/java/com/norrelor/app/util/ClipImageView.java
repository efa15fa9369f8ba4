package com.norrelor.app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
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
	public final void a(final int w, final int h, final int pixelWidth) {
		srcRect = new Rect(0, h, w, pixelWidth);
		dstRect = new Rect(0, 0, w, pixelWidth - h);
		invalidate();
	}
	@Override
	protected final void onDraw(final Canvas canvas) {
		if (srcRect == null || !(getDrawable() instanceof BitmapDrawable)) {
			super.onDraw(canvas);
			return;
		}
		canvas.drawBitmap(((BitmapDrawable) getDrawable()).getBitmap(), srcRect, dstRect, paint);
	}
}
