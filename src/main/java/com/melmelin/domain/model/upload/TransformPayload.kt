/*
 * Pairs a Media3 edited media item with a file path string in one value.
 */
package com.melmelin.domain.model.upload

import androidx.media3.transformer.EditedMediaItem

data class TransformPayload(
    val transformedMediaItem: EditedMediaItem,
    val filePath: String
)
