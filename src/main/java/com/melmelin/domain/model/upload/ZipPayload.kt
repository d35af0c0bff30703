/*
 * Pairs a pending upload entity with a Uri in one value.
 */
package com.melmelin.domain.model.upload

import android.net.Uri
import com.melmelin.data.database.tables.PendingUploadEntity

data class ZipPayload(
    val upload: PendingUploadEntity,
    val uri: Uri
)
