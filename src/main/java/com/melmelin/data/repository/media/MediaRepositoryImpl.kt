/*
 * Reads images and their albums from the Android MediaStore through the injected ContentResolver
 * and returns them as Flows of Resource. getMedia builds a query Bundle, optionally narrowed to
 * one bucket, puts it into a MediaQuery and hands it to the getMedia extension inside the
 * retrieveMedia wrapper. getAlbums pairs retrieveAlbums with getAlbums the same way. Both methods
 * pass the IO dispatcher to the wrapper and to the inner query.
 */
package com.melmelin.data.repository.media

import android.content.ContentResolver
import android.os.Bundle
import android.provider.MediaStore

import com.melmelin.data.network.common.Resource
import com.melmelin.di.IoDispatcher
import com.melmelin.domain.model.Media
import com.melmelin.domain.model.MediaAlbum
import com.melmelin.domain.repository.MediaRepository
import com.melmelin.extension.Query
import com.melmelin.extension.getAlbums
import com.melmelin.extension.getMedia
import com.melmelin.extension.retrieveAlbums
import com.melmelin.extension.retrieveMedia

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow

@Singleton
class MediaRepositoryImpl @Inject constructor(
    private val contentResolver: ContentResolver,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
) : MediaRepository {

    override fun getMedia(albumId: Long?): Flow<Resource<List<Media>>> {
        val args = Bundle().apply {
            // When albumId is null no selection is added, so the query is not limited to any
            // bucket.
            albumId?.let { id ->
                putString(ContentResolver.QUERY_ARG_SQL_SELECTION, "${MediaStore.Images.Media.BUCKET_ID}= ?")
                // The placeholder is bound as text, so album id 42 is passed as "42".
                putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, arrayOf(id.toString()))
            }
        }
        // Uses copy so this Bundle replaces only the bundle field and the other MediaQuery fields
        // keep their values.
        val query = Query.MediaQuery().copy(bundle = args)
        return contentResolver.retrieveMedia(ioDispatcher = ioDispatcher) { resolver ->
            resolver.getMedia(ioDispatcher = ioDispatcher, query = query)
        }
    }

    override fun getAlbums(): Flow<Resource<List<MediaAlbum>>> {
        return contentResolver.retrieveAlbums(ioDispatcher = ioDispatcher) { resolver ->
            resolver.getAlbums(ioDispatcher = ioDispatcher)
        }
    }
}
