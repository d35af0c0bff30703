/*
 * Plain immutable pair of a remaining-entry count and a last-updated entry value.
 */
package com.melmelin.sync.entries

data class WorkerEntriesForwardEntity(
    val numEntriesRemaining: Long = 0,
    val lastUpdatedEntry: Long = -1
)
