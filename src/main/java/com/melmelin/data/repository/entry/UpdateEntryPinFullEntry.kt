/*
 * Maps the entry carried by a GetEntryResponse to a FullEntry using toFullEntryEntity and does
 * nothing else.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.model.toFullEntryEntity
import com.melmelin.data.network.response.GetEntryResponse

internal fun updateEntryPinFullEntry(response: GetEntryResponse): FullEntry {
	return response.entry.toFullEntryEntity()
}
