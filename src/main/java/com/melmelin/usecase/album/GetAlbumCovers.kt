/*
 * Turns the repository's album covers for a journal into a list where albums past the allowed
 * count are locked. Each emitted resource is passed on as the same object after its albums are
 * flagged.
 */
package com.melmelin.usecase.album

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.melmelin.model.DisplayableAlbum
import com.melmelin.repository.AlbumRepository
import com.melmelin.repository.Resource
import com.melmelin.testing.OpenForTesting

@OpenForTesting
class GetAlbumCovers(private val repository: AlbumRepository) {

    fun invoke(params: Params): LiveData<Resource<List<DisplayableAlbum>>> {
        return repository.getAlbumCovers(params.journalId).map {
            // Null data, such as a resource with no list yet, skips locking entirely.
            it.data?.mapIndexed { index, album ->
                if (isAlbumIndexDisabled(index, params.maxAlbumsCount)) album.locked = true
            }
            return@map it
        }
    }

    /**
     * With maxAlbumsCount 3, indices 0 to 2 stay open and index 3 (the fourth album) is locked; a
     * count of 0 locks every album.
     */
    private fun isAlbumIndexDisabled(index: Int, maxAlbumsCount: Int) = index + 1 > maxAlbumsCount

    @OpenForTesting
    data class Params (val journalId: Long, val maxAlbumsCount: Int)
}
