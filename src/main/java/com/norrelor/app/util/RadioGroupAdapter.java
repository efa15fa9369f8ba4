/*
 * Adapts a list of items to views, one RadioGroupHolder slot per item. getCount, getItem,
 * getItemId, getView, a and b have native bodies. The constructor keeps the context, the items,
 * the holder list, the density and the screen width for them.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ali.fixHelper;

import java.util.ArrayList;
import java.util.Collections;

/**内部是单选按钮*/
public final class RadioGroupAdapter extends BaseAdapter {
	private Context context;
	private ArrayList items;
	private ArrayList holders;
	// 定义屏幕的宽度
	private int screenWidth;
	private float density;

	static {
		fixHelper.fixfunc(new int[] { 395, 396, 397, 398, 399, 400 });
	}
	
	public RadioGroupAdapter(Context context, ArrayList items) {
		super();
		this.context = context;
		this.items = items;
		// nCopies repeats one single RadioGroupHolder items.size() times, so every slot starts as
		// the same object until it is replaced.
		this.holders = new ArrayList(Collections.nCopies(items.size(), new RadioGroupHolder(this)));
		
		this.density = AppEnvironment.getDensity(context);
		// Width in pixels for the orientation at construction time.
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;
	}
	
	@Override
	public final native int getCount();

	@Override
	public final native Object getItem(int position);

	@Override
	public final native long getItemId(int position);

	@Override
	public final native View getView(int position, View view, ViewGroup parent);
	
	public final native String a();
	
	public final native void b();
}
