/*
 * Feed card for a first entry, shaped like EntryAddedCard but typed with FirstEntryParams.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose
import com.melmelin.common.feedmodel.FeedItem

class FirstEntryCard(
    uuid: String,
    @Expose val journal: JournalGroup?,
    @Expose val entry: EntryGroup?
) : FeedItem(uuid) {
    override fun dynamicParams(): FirstEntryParams? {
        // Null without raw params.
        return rawParams?.let { FirstEntryParams(it) }
    }
}
