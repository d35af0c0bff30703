/*
 * Bundles a pending upload entity with its media file, metadata file and zip file.
 */
package com.melmelin.domain.model.upload

import com.melmelin.data.database.tables.PendingUploadEntity
import java.io.File

data class UploadPackage(
    val entry: PendingUploadEntity,
    val mediaFile: File,
    val metadataFile: File,
    val zip: File
)
