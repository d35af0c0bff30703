/*
 * Row model pairing a journal with its entries; the journal's id serves as the row's identity.
 */
package com.melmelin.feature.community.main.adapter

import com.melmelin.adapters.latest.Entity
import com.melmelin.base.model.response.Journal

class CommunityMainAdapterModel(
    val entries: MutableList<CommunityMainEntryModel>,
    val journal: Journal
) : Entity<Long> {
    override fun id(): Long {
        return journal.id
    }
}
