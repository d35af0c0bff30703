/*
 * Converts a network journal response into the database update entity through its journal's own
 * mapper.
 */
package com.melmelin.data.repository.journal

import com.melmelin.data.database.types.UpdateJournalEntity
import com.melmelin.data.network.model.toUpdateJournalEntity
import com.melmelin.data.network.response.JournalResponse

internal fun mapUpdateJournalResponse(response: JournalResponse): UpdateJournalEntity =
    response.journal.toUpdateJournalEntity()
