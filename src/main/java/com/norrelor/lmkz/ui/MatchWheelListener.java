package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import widget.wheelview.WheelScrollListener;
import widget.wheelview.WheelView;

/**
 * Wheel scroll listener bound to one MatchFragment. Its final owner is set only in the
 * constructor.
 */
final class MatchWheelListener implements WheelScrollListener {
	final MatchFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1676, 1});
	}

	MatchWheelListener(MatchFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void a(WheelView wheel, int position) {
		MatchFragment.setMode(owner, position);
	}
}
