/*
 * Carries five optional card timestamps, and any that is not passed in defaults to null.
 */
package com.melmelin.data.network.model

data class UpdateHomeFeedCardBody(
    val openedTimestamp: Long? = null,
    val ignoredTimestamp: Long? = null,
    val completedTimestamp: Long? = null,
    val readTimestamp: Long? = null,
    val reminderTimestamp: Long? = null
)
