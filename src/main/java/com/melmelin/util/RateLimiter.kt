/*
 * Lets each key through at most once per timeout window. The first call for a key, or a call after
 * the window has passed, records the time and returns true. The uptime clock does not count deep
 * sleep.
 */
package com.melmelin.util

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class RateLimiter<KEY>(timeout: Int, timeUnit: TimeUnit) {
    private val timestamps: ArrayMap<KEY, Long>
    private val timeout: Long

    init {
        this.timestamps = ArrayMap()
        this.timeout = timeUnit.toMillis(timeout.toLong())
    }

    @Synchronized
    fun shouldFetch(key: KEY): Boolean {
        val lastFetched = timestamps.get(key)
        val now = now()
        if (lastFetched == null) {
            timestamps.put(key, now)
            return true
        }
        // The test is strictly greater, so a call exactly timeout milliseconds after the last
        // fetch is still refused.
        if (now - lastFetched > timeout) {
            timestamps.put(key, now)
            return true
        }
        return false
    }

    private fun now(): Long {
        return SystemClock.uptimeMillis()
    }

    @Synchronized
    fun reset(key: KEY) {
        timestamps.remove(key)
    }
}
