/*
 * Helpers for file naming, URIs, reading media length, and packing a video and audio pair into a
 * zip in the cache. The suspend functions run their I/O on the dispatcher the caller passes in.
 * Failures are either logged and turned into a default (0 or an empty path) or, when zipping,
 * rethrown after the partial archive is removed.
 */
package com.melmelin.extension

import android.content.Context
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.util.Log
import androidx.core.net.toUri
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

fun File.getFullName(): String {
    return if (this.extension.isNotEmpty() && !this.name.endsWith(".${this.extension}")) {
        "${this.name}.${this.extension}"
    } else {
        this.name
    }
}

/**
 * Uri.parse on a bare path gives a URI with no scheme, only the path.
 */
fun File.getUri(): Uri = Uri.parse(absolutePath)

fun File.getMediaDuration(context: Context): Long {
    return if (!exists()) {
        return 0L
    } else {
        // The retriever holds native resources, so finally releases it on both success and
        // failure.
        val metaDataRetriever = MediaMetadataRetriever()
        try {
            metaDataRetriever.setDataSource(
                context,
                getUri()
                    .toString()
                    .removePrefix("file://")
                    .toUri()
            )
            // Missing duration metadata gives 0 instead of an error.
            val milliSeconds =
                metaDataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0L
            milliSeconds
        } catch (e: Exception) {
            Log.d("File", "getMediaDuration: ${e.message}")
            0L
        } finally {
            metaDataRetriever.release()
        }
    }
}

suspend fun Pair<File, File>.getZipFile(
    dispatcher: CoroutineDispatcher,
    context: Context,
    filenameSuffix: String
): File {
    return withContext(dispatcher) {
        val (videoFile, audioFile) = this@getZipFile

        // The name base is the text before the first dot, so "clip.v2.mp4" with suffix ".zip"
        // gives "clip.zip".
        val filename = "${videoFile.name.split(".").first()}$filenameSuffix"

        val zipFile = File(context.cacheDir, filename)

        val out = ZipOutputStream(
            BufferedOutputStream(SentryFileOutputStream.Factory.create(FileOutputStream(zipFile), zipFile))
        )
        try {
            // Closing, done by use, writes the zip directory, and the archive is unreadable without it.
            out.use {
                for (file in listOf(videoFile, audioFile)) {
                    out.putNextEntry(ZipEntry(file.name))
                    // Each file is streamed into the zip in chunks, videos included.
                    file.inputStream().use { input -> input.copyTo(out) }
                    out.closeEntry()
                }
            }
        } catch (e: Throwable) {
            // A failed write leaves a partial archive, and deleting it keeps a broken file out of
            // the cache.
            zipFile.delete()
            throw e
        }
        zipFile
    }
}

suspend fun Context.createExternalCacheFile(
    dispatcher: CoroutineDispatcher,
    filename: String
) = withContext(dispatcher) {
    return@withContext try {
        val file = File(
            this@createExternalCacheFile.externalCacheDir,
            filename
        )
        // createNewFile leaves an existing file untouched and the path is returned either way,
        // while a null externalCacheDir makes File resolve the bare name.
        file.createNewFile()
        file.absolutePath
    } catch (e: IOException) {
        FirebaseCrashlytics.getInstance().recordException(e)
        ""
    }
}
