/*
 * A HashMap tied to the application that starts holding the key "apkcheck" mapped to
 * Boolean.FALSE.
 */
package com.norrelor.app;

import java.util.HashMap;

final class ApkCheckMap extends HashMap
{
	ApkCheckMap(MyApplication app)
	{
		application = app;
		put("apkcheck", Boolean.FALSE);
	}
	
	final MyApplication application;
}
