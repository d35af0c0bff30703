/*
 * Wraps a Media3 Transformer export in a cold Flow: each collection adds a listener to this
 * builder, builds a Transformer, and starts exporting the edited item to filePath. The listener
 * turns onCompleted into a Success result and onError into an Error result, after logging the
 * error and reporting it to Crashlytics.
 */
package com.melmelin.extension

import androidx.media3.transformer.Composition
import androidx.media3.transformer.EditedMediaItem
import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult
import androidx.media3.transformer.Transformer

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.melmelin.worker.TransformResult

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow

import logcat.LogPriority
import logcat.logcat

fun Transformer.Builder.execute(
    transformedMediaItem: EditedMediaItem,
    filePath: String,
): Flow<TransformResult> = callbackFlow {
    var callback: Transformer.Listener? =
        object : Transformer.Listener {
            override fun onCompleted(composition: Composition, exportResult: ExportResult) {
                trySend(TransformResult.Success(exportResult))
            }

            override fun onError(
                composition: Composition,
                exportResult: ExportResult,
                exportException: ExportException,
            ) {
                logcat("TransformVideoWorker", LogPriority.DEBUG) {
                    "doWork: failed to transform video, ${exportException.message}"
                }
                FirebaseCrashlytics.getInstance().recordException(exportException)
                trySend(TransformResult.Error(exportException))
            }
        }
    val transformer = addListener(callback!!).build()
    transformer.start(transformedMediaItem, filePath)
    // awaitClose suspends the producer until the collector stops, and only then removes the
    // listeners and cancels the transformer, so cancelling collection also cancels an export still
    // in progress.
    awaitClose {
        removeAllListeners()
        transformer.cancel()
        callback = null
        channel.close()
    }
}
