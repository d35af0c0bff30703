/*
 * Turns a request to add existing entries to an album into a repository call and exposes that
 * call's result as LiveData. setAlbumEntries posts an AlbumEntries value, and switchMap on that
 * value calls repository.addAlbumEntries, so addAlbumEntriesResponse emits nothing until the first
 * request.
 */
package com.melmelin.ui.existingmoments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.melmelin.model.AddAlbumEntriesResponse
import com.melmelin.model.AlbumEntryIds
import com.melmelin.repository.AlbumRepository
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class ExistingMomentsViewModel(val repository: AlbumRepository) : ViewModel() {

    private val addAlbumEntries = MutableLiveData<AlbumEntries>()

    fun setAlbumEntries(journalId: Long, albumId: Long, entryIds: LongArray) {
        val entries = AlbumEntries(journalId, albumId, AlbumEntryIds(entryIds.toList()))
        // Assigning value must happen on the main thread; each new value makes switchMap drop the
        // previous call's source and follow the new one.
        addAlbumEntries.value = entries
    }

    val addAlbumEntriesResponse: LiveData<Resource<AddAlbumEntriesResponse>> =
        addAlbumEntries.switchMap { albumEntries ->
            repository.addAlbumEntries(
                albumEntries.journalId,
                albumEntries.albumId,
                albumEntries.entriesIds
            )
        }

    data class AlbumEntries(
        val journalId: Long,
        val albumId: Long,
        val entriesIds: AlbumEntryIds
    )
}
