/*
 * Upload lifecycle states, with a separate state for re-enqueued retries.
 */
package com.melmelin.data.database.tables

enum class UploadState {
    ENQUEUED,
    RETRY_ENQUEUED,
    COMPLETED,
    FAILURE
}
