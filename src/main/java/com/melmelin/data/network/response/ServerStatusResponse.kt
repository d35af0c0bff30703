/*
 * Combines a ServerStatus value with SyncParameters that may be null.
 */
package com.melmelin.data.network.response

data class ServerStatusResponse(
    val server: ServerStatus,
    val sync: SyncParameters?
)
