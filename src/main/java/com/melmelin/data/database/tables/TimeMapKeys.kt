/*
 * Keys naming the recorded times for enqueue, completion and compression.
 */
package com.melmelin.data.database.tables

internal enum class TimeMapKeys(val key: String) {
    ENQUEUE_TIME("enqueue_time"),
    COMPLETE_TIME("complete_time"),
    COMPRESSION_TIME("compression_time")
}
