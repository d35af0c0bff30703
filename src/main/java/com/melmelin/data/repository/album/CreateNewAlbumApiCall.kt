package com.melmelin.data.repository.album

import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.common.safeApiCall
import com.melmelin.data.network.model.CreateAlbumBody
import com.melmelin.data.network.response.CreateAlbumResponse

/**
 * Network step for [AlbumRepositoryImpl.createNewAlbum]. Wraps the `createAlbum`
 * server call in a [safeApiCall] envelope; the local insert lives in `InsertCreatedAlbum.kt`.
 */
internal suspend fun createNewAlbumApiCall(
    repo: AlbumRepositoryImpl,
    journalId: Long,
    body: CreateAlbumBody,
): Resource<CreateAlbumResponse> =
    safeApiCall(repo.dispatcher) { repo.retrofitClient.albumsAPI.createAlbum(journalId, body) }
