/*
 * Interface for storing long values by key; its Factory creates one store per name.
 */
package com.melmelin.library.settings

interface Settings {

	fun putLong(key: String, value: Long)

	fun getLong(key: String, defaultValue: Long): Long

	fun remove(key: String)

	interface Factory {

		fun create(name: String): Settings
	}
}
