/*
 * Orders two items as Strings by String.compareTo, which compares UTF-16 code units. A non-String
 * item throws ClassCastException.
 */
package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import java.util.Comparator;

final class ItemComparator implements Comparator {
	
	final SpeechFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1442, 1});
	}

	ItemComparator(SpeechFragment f) {
		owner = f;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		return ((String) lhs).compareTo((String) rhs);
	}

}
