package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.AddEntriesAlbumBody
import com.melmelin.data.network.response.AddEntriesToAlbumResponse

/**
 * Network step for [AlbumRepositoryImpl.addAlbumEntries]. Wraps the
 * `addAlbumEntries` endpoint in a [safeApiCall] envelope. The returned response is
 * persisted via [updateAlbumWithEntries].
 */
internal suspend fun addAlbumEntriesApiCall(
    repo: AlbumRepositoryImpl,
    journalId: Long,
    albumId: Long,
    entryList: List<Long>,
): Resource<AddEntriesToAlbumResponse> =
    safeApiCall(repo.dispatcher) {
        repo.retrofitClient.albumsAPI.addAlbumEntries(
            journalId, albumId, AddEntriesAlbumBody(entryList),
        )
    }
