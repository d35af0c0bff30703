/*
 * Looks up the display name of a content URI through the resolver. It returns an empty string when
 * the query gives no cursor or no rows.
 */
package com.melmelin.extensions

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

fun ContentResolver.getFileName(uri: Uri): String {
    var fileName = ""
    query(uri, null, null, null, null)?.use {
        val nameIndex = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        if (it.moveToFirst()) fileName = it.getString(nameIndex)
    }
    return fileName
}
