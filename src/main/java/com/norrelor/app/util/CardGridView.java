/*
 * Lays out one page of cards from a PageDataSource in rows of a fixed column count, and reports
 * each card click to an ItemClickHandler with the card's index in that page.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * 卡片网格: 一页的卡片按列排开, 点击交给 ItemClickHandler
 */
public final class CardGridView extends LinearLayout implements View.OnClickListener {
	private final ArrayList cards = new ArrayList();
	private final ItemClickHandler handler;

	public CardGridView(final Context context, final int columns, final int page, final PageDataSource source, final ItemClickHandler handler) {
		super(context);
		this.handler = handler;
		setOrientation(VERTICAL);
		LinearLayout row = null;
		for (int position = 0; position < source.getItemCount(page); position++) {
			// A new row starts at every multiple of columns; with 3 columns, cards 0, 3 and 6 each
			// open a row, so 7 cards give rows of 3, 3 and 1.
			if (position % columns == 0) {
				row = new LinearLayout(context);
				row.setWeightSum(columns);
				addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			}
			final View card = source.getItemView(page, position);
			card.setOnClickListener(this);
			cards.add(card);
			final LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
			params.setMargins(8, 8, 8, 8);
			row.addView(card, params);
		}
	}

	@Override
	public void onClick(final View card) {
		handler.onItemClick(card, cards.indexOf(card));
	}
}
