/*
 * Lists the states of an encoding job: queued, in progress, complete, two failure kinds, and
 * UNKNOWN.
 */
package com.melmelin.data.database.tables

enum class EncodingJobStatus {
    ENQUEUED,
    IN_PROGRESS,
    COMPLETE,
    BAD_INPUT_FILE,
    ERROR,
    UNKNOWN
}
