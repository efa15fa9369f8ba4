package com.norrelor.app.util;

/**
 * The host activity that takes a page's request: the text, what kind it is and its index.
 */
public interface MessageHelper {
	void send(String text, String type, int index);
}
