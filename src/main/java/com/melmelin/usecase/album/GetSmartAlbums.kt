/*
 * Hands the user and journal ids straight to the repository's stories query and returns its
 * LiveData unchanged.
 */
package com.melmelin.usecase.album

import androidx.lifecycle.LiveData
import com.melmelin.model.DisplayableAlbum
import com.melmelin.repository.AlbumRepository
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class GetSmartAlbums(private val repository: AlbumRepository) {

    fun invoke(params: Params): LiveData<Resource<List<DisplayableAlbum>>> {
        return repository.getStories(params.userId, params.journalId)
    }

    @OpenForTesting
    data class Params (val userId: Long, val journalId: Long)
}
