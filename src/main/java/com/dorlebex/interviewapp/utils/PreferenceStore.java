package com.dorlebex.interviewapp.utils;

import android.content.SharedPreferences;

/**
 * Missing keys read as 0L or "". The put methods write synchronously with commit().
 */
public class PreferenceStore {

	private SharedPreferences prefs;

	public PreferenceStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0L);
	}

	public void putLong(String key, long value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putLong(key, value);
		edit.commit();
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	/**
	 * Reads a string preference.
	 * @param key The identifier of the preference
	 * @param def The value returned when the key is not stored. 
	 * @return  A {@link String} representing the stored key or <b>def</b>.
	 */
	public String getStringWithDefault(String key, String def) {
		return prefs.getString(key, def);
	}

	/**
	 * Stores a string preference.
	 * @param key The identifier of the preference
	 * @param value The value to which the key's should be set. 
	 */
	public void putString(String key, String value) {
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString(key, value);
		edit.commit();
	}

}
