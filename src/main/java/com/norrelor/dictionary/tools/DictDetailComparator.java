package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

import java.util.Comparator;
import java.util.HashMap;

/*比较器*/
final class DictDetailComparator implements Comparator<Object> {
	final DictDetailActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1444, 1 });
	}

	DictDetailComparator(DictDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final int compare(Object o1, Object o2) {
		// Both maps must hold an Integer under "index", or this throws; the order is ascending, so
		// 1 sorts before 3.
		return ((Integer) ((HashMap) o1).get("index")).compareTo((Integer) ((HashMap) o2).get("index"));
	}

}
