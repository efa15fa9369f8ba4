package com.norrelor.app.util;

import android.widget.RadioGroup;

/**
 * Holds one row's RadioGroup, its position and its selected index, together with the adapter it
 * belongs to.
 */
public final class RadioGroupHolder {
	final RadioGroupAdapter adapter;
	public RadioGroup radioGroup;
	public int position;
	public int selectedIndex;
	
	public RadioGroupHolder(RadioGroupAdapter adapter) {
		super();
		this.adapter = adapter;
	}
}
