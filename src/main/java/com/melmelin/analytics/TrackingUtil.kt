package com.melmelin.analytics

/**
 * Helpers for the properties that go with a tracked event.
 */
object TrackingUtil {

    /** A property map of one key and its value. */
    @JvmStatic
    fun getPropertyMap(key: String, value: Any?): Map<String, Any?> = mapOf(key to value)
}
