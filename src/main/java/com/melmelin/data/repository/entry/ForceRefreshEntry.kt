/*
 * Re-downloads one entry on ioDispatcher through getEntryByIdSafeApiCall and, on success, stores
 * it in the local full-entry table via fullEntryDao. Nothing is returned to the caller.
 */
package com.melmelin.data.repository.entry

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.toFullEntryEntity
import com.melmelin.exception.GenericException
import kotlinx.coroutines.withContext

internal suspend inline fun EntryRepositoryImpl.forceRefreshEntry(entryId: Long?, journalId: Long) {
    // A null entryId returns before any network request.
    if (entryId == null) return
    when (val result = withContext(ioDispatcher) {
        getEntryByIdSafeApiCall(journalId, entryId)
    }) {
        is Resource.Success -> {
            result.data?.let {
                // This insert runs after withContext has returned, on the caller's dispatcher.
                fullEntryDao.insertFullEntry(it.entry.toFullEntryEntity())
                Resource.Success(result.data)
            } ?: Resource.Error(GenericException(null))
        }

        is Resource.Error -> {
            result.exception?.let { Resource.Error(it) } ?: Resource.Error(GenericException(null))
        }
    }
}
