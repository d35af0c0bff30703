/*
 * Feed card for an added entry, holding optional journal and entry groups.
 */
package com.melmelin.common.feedmodel.card

import com.google.gson.annotations.Expose
import com.melmelin.common.feedmodel.FeedItem

class EntryAddedCard(
    uuid: String,
    @Expose val journal: JournalGroup?,
    @Expose val entry: EntryGroup?
) : FeedItem(uuid) {
    override fun dynamicParams(): EntryAddedParams? {
        // Returns null when there are no raw params, otherwise a typed wrapper around them.
        return rawParams?.let { EntryAddedParams(it) }
    }
}
