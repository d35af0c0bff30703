/*
 * Backs Settings with Android SharedPreferences; its nested Factory opens a private preferences
 * file per name and wraps it in an AppSettings.
 */
package com.melmelin.library.settings

import android.content.Context
import android.content.SharedPreferences

class AppSettings constructor(
		private val preferences: SharedPreferences
) : Settings {

	override fun putLong(key: String, value: Long) {
		// apply() updates the in-memory values at once and writes to disk in the background,
		// reporting no failure to the caller.
		preferences.edit()
				.putLong(key, value)
				.apply()
	}

	override fun getLong(key: String, defaultValue: Long): Long = preferences.getLong(key, defaultValue)

	override fun remove(key: String) {
		preferences.edit()
				.remove(key)
				.apply()
	}

	class Factory constructor(val context: Context) : Settings.Factory {

		override fun create(name: String): AppSettings {
			val preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)
			return AppSettings(preferences)
		}
	}
}
