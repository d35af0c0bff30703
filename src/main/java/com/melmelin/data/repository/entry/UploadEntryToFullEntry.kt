/*
 * Converts an upload response into the database FullEntry type by converting only its nested
 * entry.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.database.types.FullEntry
import com.melmelin.data.network.model.toFullEntryEntity
import com.melmelin.data.network.response.UploadEntryResponse

internal fun UploadEntryResponse.toFullEntryEntity(): FullEntry {
    return this.entry.toFullEntryEntity()
}
