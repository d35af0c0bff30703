/*
 * Queues a remote photo or video URL with the system DownloadManager and reports the result with a
 * long toast. The saved file is named from a fixed prefix, the given id and the URL's extension.
 * saveFile picks the public folder and default extension by type, then calls saveMedia to build
 * and enqueue the request. Any exception from saveMedia is caught back in saveFile and shown as an
 * error toast.
 */
package com.melmelin.util

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.widget.Toast
import com.melmelin.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class DownloadUtils @Inject constructor(
    @ApplicationContext private val context: Context
) {

    /**
     * Only the exact strings VIDEO and PHOTO do anything; any other fileType, including a
     * lowercase one, falls through the when and nothing is queued.
     */
    fun saveFile(source: String, fileType: String, id: Long) {

        val urlPath = Uri.parse(source)

        when (fileType) {
            /**
             * Video download
             */
            "VIDEO" -> {
                // substringAfter keeps everything after the first dot of the last path segment, so
                // clip.final.mp4 yields final.mp4, and a segment with no dot yields the whole
                // segment; the default is used only when the URL has no path segment.
                val fileExtension = urlPath.lastPathSegment?.substringAfter(".") ?: "mp4"

                val filename = "$VIDEO_FILE_NAME$id.$fileExtension"

                try {
                    saveMedia(context, Environment.DIRECTORY_MOVIES, filename, urlPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorString = context.getString(R.string.download_error)
                    showToast(errorString)
                }
            }

            /**
             * Photo download
             */
            "PHOTO" -> {
                // The extension is derived the same way as for video, defaulting to jpg only when
                // there is no last path segment.
                val fileExtension = urlPath.lastPathSegment?.substringAfter(".") ?: "jpg"

                val filename = "$PHOTO_FILE_NAME$id.$fileExtension"

                try {
                    saveMedia(context, Environment.DIRECTORY_PICTURES, filename, urlPath)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val errorString = context.getString(R.string.download_error)
                    showToast(errorString)
                }
            }
        }
    }

    private fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    private fun saveMedia(
        context: Context,
        mediaDirectory: String,
        filename: String,
        sourceUrl: Uri

    ) {
        val downloadManagerCompat = DownloadManager.Request(sourceUrl).run {
            setTitle(filename)
            setDescription("Downloading")
            setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            // The file lands in the shared public folder, for example Movies/melmelin_video42.mp4
            // for id 42.
            setDestinationInExternalPublicDir(mediaDirectory, filename)
            setRequiresCharging(false)
            setAllowedOverRoaming(false)
        }

        val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        downloadManager.enqueue(downloadManagerCompat)

        // This toast fires as soon as the request is queued, not when the download finishes; the
        // notification set above reports completion.
        val successString = context.getString(R.string.download_success)
        showToast(successString)
    }

    companion object {
        private const val VIDEO_FILE_NAME = "melmelin_video"
        private const val PHOTO_FILE_NAME = "melmelin_photo"
    }
}
