package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import java.util.Comparator;

/**
 * Raw comparator, created once per ResultFragment and stored in its final comparator field.
 */
final class ResultComparator implements Comparator {

	final ResultFragment owner;

	static {
		fixHelper.fixfunc(new int[]{1557, 1});
	}

	ResultComparator(ResultFragment owner) {
		this.owner = owner;
	}

	@Override
	public final native int compare(Object object1, Object object2);
}
