/*
 * Reads images and videos, or their folders, from content URIs and maps each cursor row to a
 * model. getMedia and getAlbums run on the given dispatcher through withContext and share
 * queryRows, which walks every URI of the query. retrieveMedia and retrieveAlbums wrap such a
 * suspend block in a Flow that emits a single Success or Error.
 */
package com.melmelin.extension

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import com.melmelin.data.network.common.Resource
import com.melmelin.domain.model.Media
import com.melmelin.domain.model.MediaAlbum
import com.melmelin.exception.GenericException
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Images and videos of the query's tables, newest first.
 */
suspend fun ContentResolver.getMedia(
    ioDispatcher: CoroutineDispatcher,
    query: Query = Query.MediaQuery()
): List<Media> = withContext(ioDispatcher) {
    queryRows(query) { uri, cursor ->
        val id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"))
        // date_modified is in seconds. It fills timestamp unchanged and, through ofEpochSecond,
        // the local date; for example, 86400 gives 1970-01-02 in a UTC zone.
        val modified = cursor.getLong(cursor.getColumnIndexOrThrow("date_modified"))
        // duration is always null here, and a null string column becomes an empty string.
        Media(
            id = id,
            label = cursor.getString(cursor.getColumnIndexOrThrow("_display_name")) ?: "",
            uri = ContentUris.withAppendedId(uri, id),
            path = cursor.getString(cursor.getColumnIndexOrThrow("_data")) ?: "",
            timestamp = modified,
            mimeType = cursor.getString(cursor.getColumnIndexOrThrow("mime_type")) ?: "",
            duration = null,
            date = Instant.ofEpochSecond(modified).atZone(ZoneId.systemDefault()).toLocalDate(),
            size = cursor.getLong(cursor.getColumnIndexOrThrow("_size"))
        )
    }.sortedByDescending { it.timestamp }
}

/**
 * One album per device folder holding images or videos, its newest item as thumbnail.
 */
suspend fun ContentResolver.getAlbums(
    ioDispatcher: CoroutineDispatcher,
    query: Query = Query.AlbumQuery()
): List<MediaAlbum> = withContext(ioDispatcher) {
    // Rows are sorted newest first before distinctBy, which keeps the first row for each bucket
    // id. Each album's thumbnail is therefore its newest item: bucket 7 with rows dated 100 and
    // 300 gets the uri of the 300 row.
    queryRows(query) { uri, cursor ->
        Pair(
            cursor.getLong(cursor.getColumnIndexOrThrow("date_modified")),
            MediaAlbum(
                id = cursor.getLong(cursor.getColumnIndexOrThrow("bucket_id")),
                label = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name")) ?: "",
                thumbnail = ContentUris.withAppendedId(uri, cursor.getLong(cursor.getColumnIndexOrThrow("_id")))
            )
        )
    }.sortedByDescending { it.first }.map { it.second }.distinctBy { it.id }
}

fun ContentResolver.retrieveMedia(
    ioDispatcher: CoroutineDispatcher,
    block: suspend (ContentResolver) -> List<Media>
): Flow<Resource<List<Media>>> = retrieve(ioDispatcher, block)

fun ContentResolver.retrieveAlbums(
    ioDispatcher: CoroutineDispatcher,
    block: suspend (ContentResolver) -> List<MediaAlbum>
): Flow<Resource<List<MediaAlbum>>> = retrieve(ioDispatcher, block)

/**
 * Emits once: Success with the block's result, or Error wrapping whatever the block threw. flowOn
 * runs the block on ioDispatcher.
 */
private fun <T> ContentResolver.retrieve(
    ioDispatcher: CoroutineDispatcher,
    block: suspend (ContentResolver) -> T
): Flow<Resource<T>> = flow<Resource<T>> { emit(Resource.Success(block(this@retrieve))) }
    .catch { emit(Resource.Error(GenericException(it))) }
    .flowOn(ioDispatcher)

/**
 * Queries each uri of query.uri with its projection and bundle and joins the mapped rows in URI
 * order. A null cursor adds no rows, and use closes each cursor even if map throws.
 */
private fun <T> ContentResolver.queryRows(query: Query, map: (Uri, Cursor) -> T): List<T> =
    query.uri.flatMap { uri ->
        query(uri, query.projection, query.bundle, null)?.use { cursor ->
            val rows = mutableListOf<T>()
            while (cursor.moveToNext()) rows.add(map(uri, cursor))
            rows
        } ?: emptyList()
    }
