/*
 * Turns album create and edit requests into repository calls and exposes their results as
 * LiveData. Each setter wraps its fields in a CreateAlbum, adds the ids, and posts the result to a
 * private trigger. The matching switchMap then calls the repository and forwards that call's
 * Resource stream in place of the previous one.
 */
package com.melmelin.ui.story

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel

import com.melmelin.model.CreateAlbum
import com.melmelin.model.EditAlbumResponse
import com.melmelin.repository.AlbumRepository
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class NewAlbumViewModel(val repository: AlbumRepository) : ViewModel() {


    private val createNewAlbumId = MutableLiveData<CreateAlbumJournalId>()
    /**
     * The repository is called only while this LiveData has an active observer; a request set
     * earlier is delivered when one attaches.
     */
    val createAlbumResponse: LiveData<Resource<EditAlbumResponse>> = createNewAlbumId.switchMap { (journalId, createAlbum) ->
        repository.createAlbum(journalId, createAlbum)
    }

    fun setNewAlbum(journalId: Long, name: String, description: String, isPublic: Boolean) {
        val createAlbum = CreateAlbum(name = name, description = description, isPublic = isPublic)
        // LiveData value assignment must happen on the main thread.
        createNewAlbumId.value = CreateAlbumJournalId(journalId, createAlbum)
    }

    private val editAlbumId = MutableLiveData<EditAlbumJournalId>()
    val editAlbumResponse: LiveData<Resource<EditAlbumResponse>> = editAlbumId.switchMap { (journalId, albumId, createAlbum) ->
        repository.editAlbum(journalId, albumId, createAlbum)
    }

    fun setEditAlbum(journalId: Long, albumId: Long, name: String, description: String, isPublic: Boolean) {
        val createAlbum = CreateAlbum(name = name, description = description, isPublic = isPublic)
        editAlbumId.value = EditAlbumJournalId(journalId, albumId, createAlbum)
    }

    /**
     * Both holders are destructured by position in the switchMap lambdas, so reordering their
     * properties silently swaps arguments; journalId and albumId are both Long, so the compiler
     * will not catch it.
     */
    data class CreateAlbumJournalId(val journalId: Long, val createAlbum: CreateAlbum)
    data class EditAlbumJournalId(val journalId: Long, val albumId: Long, val createAlbum: CreateAlbum)

}
