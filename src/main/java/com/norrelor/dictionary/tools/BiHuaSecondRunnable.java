package com.norrelor.dictionary.tools;

import com.ali.fixHelper;

/**
 * A Runnable tied to a BiHuaActivity; its run method has a native body.
 */
final class BiHuaSecondRunnable implements Runnable {
	final BiHuaActivity activity;

	static {
		fixHelper.fixfunc(new int[] { 1622, 1 });
	}

	BiHuaSecondRunnable(BiHuaActivity activity) {
		this.activity = activity;
	}

	@Override
	public final native void run();

}
