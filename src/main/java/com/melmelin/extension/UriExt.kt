/*
 * Helpers that probe media Uris and bring picked images or videos into the app cache directory.
 * getMediaFile returns a file Uri that already sits in the cache and copies any other Uri through
 * createMediaFile. createMediaFile names its target with getFilename and checks it with
 * isFileInCacheDir. createTemporaryFile decodes an image, applies its EXIF orientation and writes
 * a JPEG to the cache.
 */
package com.melmelin.extension

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.provider.OpenableColumns

import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics

import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

import logcat.LogPriority
import logcat.logcat

/**
 * The resolver's MIME type decides when the provider reports one. Only when it reports none does
 * the function decode the bounds and accept the Uri if the width and height are positive. An
 * IOException yields false.
 */
fun Uri.checkIsImage(context: Context): Boolean {
    val contentResolver = context.contentResolver
    val mimeType = contentResolver.getType(this)
    // If we cannot obtain the MIME type, try to check if we can open the input stream
    if (mimeType != null) {
        return mimeType.startsWith("image/")
    } else {
        var inputStream: InputStream? = null
        return try {
            inputStream = contentResolver.openInputStream(this)
            if (inputStream == null) return false
            val options = BitmapFactory.Options().apply {
                // Decode image in summary to get the width and height
                // of the image without loading them in memory
                inJustDecodeBounds = true
                BitmapFactory.decodeStream(inputStream, null, this)
            }
            // Verify if width and height will be successfully decoded
            options.outWidth > 0 && options.outHeight > 0
        } catch (e: IOException) {
            logcat(LogPriority.DEBUG) { "Error verifying media type, ${e.message}" }
            false
        } finally {
            inputStream?.close()
        }
    }
}

/**
 * Canonical paths resolve ".." segments and symlinks. The appended separator makes a sibling such
 * as ".../cache2" fail against ".../cache", and it makes the cache dir itself return false.
 */
fun File.isFileInCacheDir(context: Context): Boolean {
    // Get the app's cache directory
    val cacheDir = context.cacheDir

    // Get the canonical paths for comparison
    val filePath = this.canonicalPath
    val cacheDirPath = cacheDir.canonicalPath

    // Check if the file path starts with the cache directory path
    return filePath.startsWith(cacheDirPath + File.separator)
}

/**
 * The Uri is opened twice because ExifInterface consumes the first stream. The result is null when
 * the Uri can't be opened, can't be decoded, or throws an IOException.
 */
fun Uri.createTemporaryFile(context: Context, filePrefix: String, fileSuffix: String): File? {
    return try {
        val inputStream: InputStream?
        val exifDataStream = context.contentResolver.openInputStream(this)
        if (exifDataStream == null) {
            return null
        }

        val exifInterface = ExifInterface(exifDataStream)

        // The default 0 (undefined orientation) falls to the else branch, so the bitmap is used
        // unrotated.
        val orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

        exifDataStream.close()
        inputStream = context.contentResolver.openInputStream(this)
        inputStream.use { input ->

            val originalBitmap = BitmapFactory.decodeStream(input) ?: return null

            // Rotate bitmap according to  EXIF orientation
            val rotatedBitmap = when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> originalBitmap.rotateBitmap(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> originalBitmap.rotateBitmap(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> originalBitmap.rotateBitmap(270f)
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> originalBitmap.flipBitmap(true)
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> originalBitmap.flipBitmap(false)
                else -> originalBitmap
            }
            // createTempFile inserts a generated part between prefix and suffix, so repeated calls
            // get distinct files. It throws IllegalArgumentException for a prefix shorter than
            // three characters, which this catch does not handle.
            val tempFile = File.createTempFile(filePrefix, fileSuffix, context.cacheDir)
            val os: OutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(tempFile), tempFile)
            os.use {
                // Compress the rotated bitmap and write it to the temporary file
                rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
            tempFile
        }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

/**
 * Only the final name component is kept, and the cache-dir check rejects names like "..", which
 * would resolve outside the cache. An existing file of that name is truncated and overwritten.
 */
fun Uri.createMediaFile(context: Context): File? {
    val file = File(context.cacheDir, File(this.getFilename(context)).name)
    if (!file.isFileInCacheDir(context)) {
        return null
    }
    val fileOutputStream = SentryFileOutputStream.Factory.create(FileOutputStream(file), file)
    return try {
        // For android.resource Uris the bytes come from a fixed drawable found by name in this
        // package, not from the Uri's path.
        if (scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val resourceId =
                context.resources.getIdentifier(
                    "add_moment_child_image",
                    "drawable",
                    context.packageName,
                )
            val inputStream: InputStream = context.resources.openRawResource(resourceId)
            val buffer = ByteArray(4096)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                fileOutputStream.write(buffer, 0, bytesRead)
            }
            inputStream.close()
            fileOutputStream.close()
            file
        } else {
            val inputStream: InputStream? =
                when (scheme) {
                    ContentResolver.SCHEME_CONTENT -> {
                        context.contentResolver.openInputStream(this)
                    }
                    ContentResolver.SCHEME_FILE -> {
                        path?.let {
                            val file = File(it)
                            SentryFileInputStream.Factory.create(FileInputStream(file), file)
                        }
                    }
                    else -> {
                        null
                    }
                }
            // If no stream was opened, because of an unsupported scheme or a null path, the elvis
            // branch closes the output and returns null.
            inputStream?.use { input ->
                val buffer = ByteArray(4096)
                var bytesRead: Int
                while (input.read(buffer).also { bytesRead = it } != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
                input.close()
                fileOutputStream.close()
                file
            } ?: run {
                fileOutputStream.close()
                null
            }
        }
    } catch (e: IOException) {
        fileOutputStream.close()
        e.printStackTrace()
        null
    }
}

/**
 * Uses DISPLAY_NAME when the query returns a row with that column. Otherwise it takes the last
 * path segment, so "/storage/a/b.mp4" gives "b.mp4", or an empty string when there is no path.
 */
fun Uri.getFilename(context: Context): String {
    val returnCursor = context.contentResolver.query(this, null, null, null, null)
    return returnCursor?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (nameIndex >= 0 && it.moveToFirst()) it.getString(nameIndex) else null
    }
        ?: this.path?.split("/")?.last() ?: ""
}

/**
 * A missing height key or any exception, which is reported to Crashlytics, gives 0. The retriever
 * is released in every case.
 */
suspend fun Uri.getVideoHeight(dispatcher: CoroutineDispatcher, context: Context): Int =
    withContext(dispatcher) {
        val retriever = MediaMetadataRetriever()
        return@withContext try {
            retriever.setDataSource(context, this@getVideoHeight)
            val height =
                retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                    ?.toInt() ?: 0
            height
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            0
        } finally {
            retriever.release()
        }
    }

suspend fun Uri.getMediaFile(dispatcher: CoroutineDispatcher, context: Context) =
    withContext(dispatcher) {
        if (scheme == ContentResolver.SCHEME_FILE && this@getMediaFile.toFile().isFileInCacheDir(context)) {
            this@getMediaFile.toFile()
        } else {
            this@getMediaFile.createMediaFile(context)
        }
    }
