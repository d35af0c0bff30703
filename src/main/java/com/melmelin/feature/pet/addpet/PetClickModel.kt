/*
 * Bundles one add-pet submit: the image, the payload, the journal id, the Activity and the tag
 * flag.
 */
package com.melmelin.feature.pet.addpet

import android.app.Activity
import android.net.Uri

import com.melmelin.base.model.payload.PetPayload

data class PetClickModel(
    val uri: Any?,
    val petPayload: PetPayload,
    val journalId: Long,
    val activity: Activity,
    val isFromTag: Boolean
) {
    // The add-pet presenter reads the click through these.
    val petModel: AddPetModel get() = AddPetModel(petPayload, journalId)
    /**
     * A non-null uri that is not a Uri throws ClassCastException when this is read.
     */
    val imageUri: Uri? get() = uri as Uri?
    val petClickModel: PetClickModel get() = this
}
