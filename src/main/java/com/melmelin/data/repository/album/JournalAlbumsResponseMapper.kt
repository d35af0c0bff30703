/*
 * Converts a GetAlbumsResponse into database AlbumEntity objects, using only the response's tags
 * list via toEntityList.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toEntityList
import com.melmelin.data.network.response.GetAlbumsResponse

internal class JournalAlbumsResponseMapper {
    suspend operator fun invoke(response: GetAlbumsResponse): List<AlbumEntity> {
        return response.tags.toEntityList()
    }
}
