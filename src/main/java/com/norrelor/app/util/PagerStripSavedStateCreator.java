/*
 * Rebuilds MyPagerSlidingStrip.SavedState from a Parcel and makes typed arrays of it; that class
 * installs it as its CREATOR.
 */
package com.norrelor.app.util;

import android.os.Parcel;
import android.os.Parcelable;

import com.ali.fixHelper;

final class PagerStripSavedStateCreator implements
		Parcelable.Creator {

	static {
		fixHelper.fixfunc(new int[] { 556, 557 });
	}

	@Override
	public final Object createFromParcel(
			Parcel in) {
		return new MyPagerSlidingStrip.SavedState(in);
	}

	@Override
	public final Object[] newArray(int size) {
		// The array type must be SavedState[] so the framework can store typed entries in it.
		return new MyPagerSlidingStrip.SavedState[size];
	}

}
