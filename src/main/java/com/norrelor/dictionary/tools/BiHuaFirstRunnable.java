package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * Task run against the activity; it holds no state beyond that reference.
 */
final class BiHuaFirstRunnable implements Runnable {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1601, 1 });
	}

	BiHuaFirstRunnable(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();

}
