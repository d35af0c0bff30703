/*
 * Reports whether the app can read device images or videos under any of the storage permission
 * models used across Android versions.
 */
package com.melmelin.extension

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
import android.content.Context
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import androidx.core.content.ContextCompat

fun Context.checkStoragePermissions(): Boolean {
    // True when, on API 33 or later, either READ_MEDIA_IMAGES or READ_MEDIA_VIDEO is granted; on
    // API 34 or later, a READ_MEDIA_VISUAL_USER_SELECTED grant also counts; READ_EXTERNAL_STORAGE
    // is checked on every version as the last fallback, so any single grant returns true.
    return (VERSION.SDK_INT >= VERSION_CODES.TIRAMISU && (ContextCompat.checkSelfPermission(
        this,
        READ_MEDIA_IMAGES
    ) == PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
        this,
        READ_MEDIA_VIDEO
    ) == PERMISSION_GRANTED)) || (VERSION.SDK_INT >= VERSION_CODES.UPSIDE_DOWN_CAKE && ContextCompat.checkSelfPermission(
        this,
        READ_MEDIA_VISUAL_USER_SELECTED
    ) == PERMISSION_GRANTED) || ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PERMISSION_GRANTED
}
