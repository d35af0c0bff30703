/*
 * Casts an untyped value to CreateAlbumResponse and converts its tag to an AlbumEntity, returning
 * null when the response carries no tag.
 */
package com.melmelin.data.repository.album

import com.melmelin.data.database.tables.AlbumEntity
import com.melmelin.data.database.tables.toEntity
import com.melmelin.data.network.response.CreateAlbumResponse

internal fun mapCreateAlbumResponseToEntity(response: Any?): AlbumEntity? {
    val createTagResponse = response as CreateAlbumResponse

    return createTagResponse.tag?.toEntity()
}
