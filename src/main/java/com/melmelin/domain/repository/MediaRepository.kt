/*
 * Streams media albums and their items, with each emission wrapped in Resource. getMedia's albumId
 * defaults to null.
 */
package com.melmelin.domain.repository

import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Media
import com.melmelin.domain.model.MediaAlbum
import kotlinx.coroutines.flow.Flow

interface MediaRepository : BaseRepository {
    fun getAlbums(): Flow<Resource<List<MediaAlbum>>>
    fun getMedia(albumId: Long? = null): Flow<Resource<List<Media>>>
}
