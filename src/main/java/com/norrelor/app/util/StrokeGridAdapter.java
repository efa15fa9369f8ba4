/*
 * Adapter that shows a list of Bitmaps as fixed-size image cells, one cell per list entry, with
 * the position as the item id.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 笔画图片的网格
 */
public final class StrokeGridAdapter extends BaseAdapter {
	private final Context context;
	private final ArrayList images;
	private final float density;

	public StrokeGridAdapter(final Context context, final ArrayList images) {
		this.context = context;
		this.images = images;
		density = AppEnvironment.getDensity(context);
	}

	@Override
	public int getCount() {
		return images.size();
	}

	@Override
	public Object getItem(final int position) {
		return images.get(position);
	}

	@Override
	public long getItemId(final int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// A recycled view only gets its bitmap replaced; a fresh ImageView also gets the 36 by 24
		// dp cell size, which at density 2.0 is 72 by 48 px.
		ImageView image = (ImageView) convertView;
		if (image == null) {
			image = new ImageView(context);
			image.setLayoutParams(new AbsListView.LayoutParams((int) (36 * density), (int) (24 * density)));
			image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		}
		image.setImageBitmap((Bitmap) images.get(position));
		return image;
	}
}
