/*
 * Holds the two TextViews of one WordListAdapter row so that a reused row can be refilled without
 * finding its children again.
 */
package com.norrelor.lmkz.ui;

import android.widget.TextView;

public final class WordViewHolder
{
	public WordViewHolder(WordListAdapter adapter)
	{
		this.adapter = adapter;
	}
	final WordListAdapter adapter;
	public TextView nameView;
	public TextView valueView;
}
