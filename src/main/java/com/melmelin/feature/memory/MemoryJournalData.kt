/*
 * Pairs a journal's numeric id with the name shown for it.
 */
package com.melmelin.feature.memory

data class MemoryJournalData(val journalId: Long, val journalName : String)
