package com.melmelin.feature.pet.addpet

import android.app.Activity

import com.melmelin.base.model.payload.PetPayload

/**
 * Data class equality covers all five fields, including the Activity instance.
 */
data class PetClickModel(
    val uri: Any?,
    val petPayload: PetPayload,
    val journalId: Long,
    val activity: Activity,
    val isFromTag: Boolean
)
