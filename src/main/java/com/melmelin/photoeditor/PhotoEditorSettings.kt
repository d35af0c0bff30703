/*
 * Contract for objects that give the editor its input image and settings list.
 */
package com.melmelin.photoeditor

import android.net.Uri
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

interface PhotoEditorSettings {
    val inputImage: Uri

    fun create(): SettingsList
}
