package com.norrelor.lmkz.ui;

import com.ali.fixHelper;

import java.util.Comparator;
import java.util.HashMap;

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
	public final int compare(Object object1, Object object2) {
		// 短的在前, 同样长按字排
		String word1 = (String) ((HashMap) object1).get("word");
		String word2 = (String) ((HashMap) object2).get("word");
		return word1.length() != word2.length() ? word1.length() - word2.length() : word1.compareTo(word2);
	}
}
