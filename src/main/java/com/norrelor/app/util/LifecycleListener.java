package com.norrelor.app.util;

import java.util.HashMap;

/**
 * A page that its host activity tells of the keyboard, of an answer and of being reset.
 */
public interface LifecycleListener {
	void onKeyboardShown(boolean keyboardShown);

	boolean showResult(HashMap result);

	void reset();
}
