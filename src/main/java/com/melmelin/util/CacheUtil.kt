/*
 * Empties the app's cache directory by deleting every file and subdirectory depth first, and logs
 * any exception instead of throwing it.
 */
package com.melmelin.util

import android.content.Context
import java.io.File
import logcat.logcat

class CacheUtil {
    companion object {
        private const val TAG = "CacheUtil"
        fun clearCache(context: Context) {
            try {
                val cacheDir = context.cacheDir
                deleteRecursive(cacheDir)
            } catch (e: Exception) {
                logcat(TAG) { "Failed to clear cache: ${e.message}" }
            }
        }

        /**
         * Children are deleted before their directory because File.delete fails on a non-empty
         * directory; a null listing is treated as empty, and failed deletes are not reported.
         */
        private fun deleteRecursive(fileOrDirectory: File) {
            if (fileOrDirectory.isDirectory) {
                for (child in fileOrDirectory.listFiles() ?: emptyArray()) {
                    deleteRecursive(child)
                }
            }
            fileOrDirectory.delete()
        }
    }

}
