/*
 * Wraps a media export's outcome as either its ExportResult on success or its ExportException on
 * failure.
 */
package com.melmelin.worker

import androidx.media3.transformer.ExportException
import androidx.media3.transformer.ExportResult

sealed class TransformResult {
    data class Success(val exportResult: ExportResult) : TransformResult()

    data class Error(val exception: ExportException) : TransformResult()
}
