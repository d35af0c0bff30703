/*
 * Declares fetching random entries of one journal; limitSize defaults to five.
 */
package com.melmelin.data.local

import com.melmelin.models.Entry

interface EntryDataSource {
    fun getRandomEntries(journalId: Long, limitSize: Int = 5): List<Entry>?
}
