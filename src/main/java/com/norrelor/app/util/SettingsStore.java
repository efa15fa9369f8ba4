/*
 * Thin wrapper over the private "settings" SharedPreferences that reads strings and reads or
 * writes string sets.
 */
package com.norrelor.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * The app's stored settings ("settings" preferences): the speech voice and speed, the kept words.
 */
public final class SettingsStore {
	private final SharedPreferences preferences;

	public SettingsStore(Context context) {
		preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
	}

	public final String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}

	public final Set<String> getSet(String key) {
		// Returns a new HashSet, so changes to it do not reach the stored set; an absent key gives
		// an empty set.
		return new HashSet<String>(preferences.getStringSet(key, new HashSet<String>()));
	}

	public final void putSet(String key, Set<String> value) {
		preferences.edit().putStringSet(key, value).commit();
	}
}
