/*
 * Turns a journal and user selection into two album lists that the UI can observe. setAlbumsId
 * builds one AlbumId and writes it into three holders. stories follows the smart-album holder and
 * albumCovers follows the custom-album holder, each through switchMap. The plain albums id is
 * exposed to observers as it is. The refresh methods write the current id back so that the
 * matching list loads again.
 */
package com.melmelin.ui.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import com.melmelin.model.DisplayableAlbum
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting
import com.melmelin.usecase.album.GetAlbumCovers
import com.melmelin.usecase.album.GetSmartAlbums

@OpenForTesting
class AlbumsViewModel(
        val getAlbumCovers : GetAlbumCovers,
        val getSmartAlbums : GetSmartAlbums
) : ViewModel() {

    private val _smartAlbumsId : MutableLiveData<AlbumId> = MutableLiveData()
    private val _albumsId : MutableLiveData<AlbumId> = MutableLiveData()
    private val _customAlbumId : MutableLiveData<AlbumId> = MutableLiveData()
    val selectedSmartAlbum : MutableLiveData<DisplayableAlbum> = MutableLiveData()

    /**
     * Each new id replaces the previous use-case source, so only the latest request feeds stories.
     */
    val stories: LiveData<Resource<List<DisplayableAlbum>>> = _smartAlbumsId.switchMap { storyId ->
        getSmartAlbums.invoke(GetSmartAlbums.Params(storyId.userId, storyId.journalId))
    }

    /**
     * Uses the journal id and maxCustomAlbumsCount and ignores userId.
     */
    val albumCovers: LiveData<Resource<List<DisplayableAlbum>>> = _customAlbumId.switchMap { storyId ->
        getAlbumCovers.invoke(GetAlbumCovers.Params(storyId.journalId, storyId.maxCustomAlbumsCount))
    }

    fun setSelectedSmartAlbum(displayableAlbum: DisplayableAlbum?){
        selectedSmartAlbum.value = displayableAlbum
    }

    fun getAlbumsId(): LiveData<AlbumId> {
        return _albumsId
    }

    fun setAlbumsId(
            journalId: Long,
            userId: Long,
            maxCustomAlbumsCount: Int,
            writeAccess: Boolean
    ) {
        val storyId = AlbumId(journalId, userId, maxCustomAlbumsCount, writeAccess)
        // Skip reloading when the same id already has smart albums loaded
        if (_albumsId.value == storyId) {
            // A repeated id with 3 loaded stories returns early, but 0 stories or null data
            // reloads both lists.
            val size = stories.value?.data?.size ?: 0
            if (size > 0) {
                return
            }
        }
        _smartAlbumsId.value = storyId
        _customAlbumId.value = storyId
        // Set last, so observers of getAlbumsId are notified only after both loads are triggered.
        _albumsId.value = storyId
    }

    fun getMaxCustomAlbumCount(): Int {
        // Returns 0 until setAlbumsId has run.
        return _albumsId.value?.maxCustomAlbumsCount ?: 0
    }

    fun getStoryId(): AlbumId? {
        return _smartAlbumsId.value
    }

    fun refresh() {
        refreshCustomAlbums()
        refreshSmartAlbums()

    }

    // Re-emits the current id so the switchMap loads the albums again
    fun refreshCustomAlbums() {
        _customAlbumId.value?.apply {
            _customAlbumId.value = this
        }
    }

    fun refreshSmartAlbums() {
        // Does nothing while no id is set, and MutableLiveData notifies even when the value is the
        // same.
        _smartAlbumsId.value?.apply {
            _smartAlbumsId.value = this
        }
    }

    /**
     * The early-return check relies on data-class equality across all four fields, writeAccess
     * included.
     */
    data class AlbumId(
            val journalId: Long,
            val userId: Long,
            val maxCustomAlbumsCount: Int = 0,
            val writeAccess: Boolean
    )
}
