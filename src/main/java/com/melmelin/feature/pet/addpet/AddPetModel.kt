package com.melmelin.feature.pet.addpet

import com.melmelin.base.model.payload.PetPayload

import java.io.InputStream

/**
 * The pet the add-pet presenter sends: the payload and journal from the click, plus the profile
 * picture's uploaded file name and signed URL, which the upload step sets in place.
 */
class AddPetModel(
    val petPayload: PetPayload,
    val journalId: Long,
    var profileFileName: String? = null,
    var fileStream: InputStream? = null,
    var signedUrl: String? = null
) {
    val name: String get() = petPayload.name
}
