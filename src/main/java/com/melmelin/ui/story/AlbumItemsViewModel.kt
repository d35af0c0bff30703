/*
 * Drives an album screen from trigger LiveData: each setter posts a key or request object, and
 * switchMap turns every new value into a repository call whose LiveData the screen observes.
 * setAlbumId must run first, since entries and details load from its key, and reorder and delete
 * read the journal and album ids from the loaded details. Reordering takes three steps:
 * copyAlbumEntries snapshots the loaded entries, swapPositions edits that snapshot, and
 * saveReorderEntries sends its ids in order.
 */
package com.melmelin.ui.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.melmelin.model.Album
import com.melmelin.model.AlbumIds
import com.melmelin.model.DisplayableAlbumItem
import com.melmelin.model.EditAlbumResponse
import com.melmelin.model.TagEntryIds
import com.melmelin.repository.AlbumRepository
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting

import okhttp3.ResponseBody

@OpenForTesting
class AlbumItemsViewModel(val repository: AlbumRepository) : ViewModel() {
    private val _albumEntriesId = MutableLiveData<AlbumItemsId>()
    private val _albumDetailsId = MutableLiveData<AlbumItemsId>()
    private val tagEntries = MutableLiveData<TagEntriesReorder>()
    private val tagEntriesDelete = MutableLiveData<TagEntriesDelete>()

    /**
     * Working copy for reordering; null until copyAlbumEntries finds loaded entries.
     */
    private var mutableCollection: MutableList<DisplayableAlbumItem>? = null

    val albumEntries: LiveData<Resource<List<DisplayableAlbumItem>>> = _albumEntriesId.switchMap {
        repository.getAlbumEntries(it.albumId)
    }

    val albumDetails: LiveData<Resource<Album>> = _albumDetailsId.switchMap {
        repository.getAlbumDetails(it.albumId)
    }

    val albumDetailsId: LiveData<AlbumItemsId> = _albumDetailsId

    val reorderAlbumResponse: LiveData<Resource<EditAlbumResponse>> = tagEntries.switchMap {
        repository.reorderAlbumEntries(it.journalId, it.albumId, it.entriesIds)
    }

    val deleteEntriesResponse: LiveData<Resource<ResponseBody>> = tagEntriesDelete.switchMap {
        repository.deleteAlbumEntries(it.journalId, it.albumId, it.entriesIds)
    }

    /**
     * Returns a fresh mutable copy of the loaded entries and keeps it for swapPositions; when
     * entries have not loaded it returns null and clears the copy.
     */
    fun copyAlbumEntries(): List<DisplayableAlbumItem>? =
        albumEntries.value?.data?.toMutableList().also { mutableCollection = it }

    /**
     * Moves the element at from to index to, shifting the rest, so [A, B, C] with from 0 and to 2
     * becomes [B, C, A]. Both indices must be in range, and nothing happens without a copy.
     */
    fun swapPositions(from: Int, to: Int) {
        mutableCollection?.let {
            val temp = it[from]
            temp?.let { el ->
                it.remove(el)
                it.add(to, el)
            }
        }
    }

    fun saveReorderEntries() {
        mutableCollection?.let { dataList ->
            albumDetails.value?.data?.let {
                val journalId = it.journalId
                val albumId = it.id
                // Ids in the copy's current order; an entry with a null id is sent as 0, so ids 7,
                // null, 3 give [7, 0, 3].
                val itemIds = dataList
                    .foldIndexed(ArrayList<Long>()) { i,
                                                      list: ArrayList<Long>,
                                                      item: DisplayableAlbumItem
                        ->
                        list.add(i, item.id ?: 0)
                        list
                    }
                tagEntries.value = TagEntriesReorder(journalId, albumId, TagEntryIds(itemIds))
            }
        }
    }

    fun setAlbumId(albumId: Long, userId: Long) {
        AlbumItemsId(albumId, userId).apply {
            _albumEntriesId.value = this
            _albumDetailsId.value = this
        }
    }

    fun deleteAlbumEntries(albumEntryIds: List<Long>) {
        albumDetails.value?.data?.let {
            tagEntriesDelete.value = TagEntriesDelete(
                it.journalId,
                it.id,
                TagEntryIds(albumEntryIds)
            )
        }
    }

    /**
     * Re-posting the same key makes switchMap call the repository again, reloading details;
     * nothing happens before setAlbumId.
     */
    fun refreshDetails() {
        _albumDetailsId.value?.apply {
            _albumDetailsId.value = this
        }
    }

    fun refreshEntries() {
        _albumEntriesId.value?.apply {
            _albumEntriesId.value = this
        }
    }

    /**
     * Calls the repository directly, so each call starts its own request instead of going through
     * a trigger.
     */
    fun deleteAlbum(album: Album) = repository.deleteAlbums(album.journalId, AlbumIds(listOf(album.id)))


    data class AlbumItemsId(val albumId: Long, val userId: Long)

    data class TagEntriesReorder(val journalId: Long, val albumId: Long, val entriesIds: TagEntryIds)

    data class TagEntriesDelete(val journalId: Long, val albumId: Long, val entriesIds: TagEntryIds)
}
