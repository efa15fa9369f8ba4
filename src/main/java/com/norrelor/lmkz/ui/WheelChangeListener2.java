/*
 * Wheel callback that opens the candidate dialog. Item index 0 picks grades, 1 picks genres and
 * any other index picks word counts. The matching label with its spaces removed becomes the title,
 * e.g. "年  级" becomes "年级".
 */
package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import java.util.ArrayList;

import widget.wheelview.WheelScrollListener;
import widget.wheelview.WheelView;

final class WheelChangeListener2 implements WheelScrollListener {

	final InputFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1459, 1});
	}
	
	WheelChangeListener2(InputFragment f) {
		owner = f;
	}

	@Override
	public void a(WheelView wheel, int itemIndex) {
		ArrayList list = itemIndex == 0 ? InputFragment.getGrades(owner)
				: itemIndex == 1 ? InputFragment.getGenres(owner) : InputFragment.getWordCounts(owner);
		InputFragment.showCandidateDialog(owner, wheel.getContext(), InputFragment.getLabels(owner)[itemIndex].replace(" ", ""), list);
	}

}
