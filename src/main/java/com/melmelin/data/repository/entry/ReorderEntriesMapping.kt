/*
 * Maps each network entry in a reorder response to an entry entity, keeping the response's order.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.model.toEntryEntity
import com.melmelin.data.network.response.ReorderEntriesResponse

class ReorderEntriesMapping(
    private val response: ReorderEntriesResponse
) {
    fun map() = response.entries.map { network -> network.toEntryEntity() }
}
