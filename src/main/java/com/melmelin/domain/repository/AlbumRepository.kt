/*
 * Defines album operations for a journal. It offers a paged stream of UI models, smart albums
 * exposed as separate Flows, and suspending calls whose results are wrapped in the network layer's
 * Resource type. Each album change takes the journalId together with album or entry ids.
 * deleteAllAlbums is the only call without a journal scope.
 */
package com.melmelin.domain.repository

import androidx.paging.PagingData
import com.melmelin.data.network.common.Resource
import com.melmelin.data.network.model.CreateAlbumBody
import com.melmelin.data.network.model.EditAlbumBody
import com.melmelin.data.network.response.AddEntriesToAlbumResponse
import com.melmelin.data.network.response.GenericPostResponse
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.UIModel
import kotlinx.coroutines.flow.Flow

interface AlbumRepository : BaseRepository {
    /**
     * Returns PagingData of UIModel rather than Album, so callers consume it through the paging
     * library. pageSize and isAtLeastCoho are passed in for the load.
     */
    fun fetchAlbums(
        journalId: Long,
        pageSize: Int,
        isAtLeastCoho: Boolean,
    ): Flow<PagingData<UIModel>>


    /**
     * Suspends to build the list, then returns one Flow per smart album. Each of those Flows may
     * emit null.
     */
    suspend fun getSmartAlbums(journalId: Long): List<Flow<Album?>>
    suspend fun getAlbumsByJournalId(journalId: Long): Resource<List<Album>>
    suspend fun deleteAlbums(journalId: Long, albumIds: List<Long>): Resource<String>
    suspend fun createNewAlbum(journalId: Long, body: CreateAlbumBody): Resource<Album>
    suspend fun addAlbumEntries(journalId: Long, albumId: Long, entries: List<Long>): Resource<AddEntriesToAlbumResponse>
    suspend fun removeAlbumEntries(journalId: Long, albumId: Long, entries: List<Long>): Resource<GenericPostResponse>
    suspend fun editAlbum(journalId: Long, albumId: Long, editAlbumBody: EditAlbumBody): Resource<Album>
    /**
     * Although it suspends, it hands back a Flow, so callers must collect it to see the albums.
     * The emitted list may contain null elements.
     */
    suspend fun getChildrenAlbums(journalId: Long): Flow<List<Album?>>
    suspend fun deleteAllAlbums()
    suspend fun reorderAlbumEntries(journalId: Long, albumId: Long, entryIds: List<Long>): Resource<Album>
}
