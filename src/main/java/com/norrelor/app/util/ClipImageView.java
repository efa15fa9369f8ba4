/*
 * ImageView that can draw just a horizontal band of its bitmap. setClip chooses rows top to bottom
 * across the given width, and onDraw paints them unscaled at the view's top-left corner. Until
 * setClip is called, or whenever the drawable is not a BitmapDrawable, the view draws like a plain
 * ImageView.
 */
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
	public final void setClip(final int width, final int top, final int bottom) {
		// Right and bottom edges are exclusive. For example, setClip(100, 40, 90) copies source
		// rows 40..89 into destination rows 0..49.
		srcRect = new Rect(0, top, width, bottom);
		dstRect = new Rect(0, 0, width, bottom - top);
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
