package com.melmelin.feature.pet.addpet

import android.net.Uri
import com.melmelin.base.model.response.PetResponse
import com.melmelin.feature.pet.addpet.adapter.PetTypeModel
import java.util.Date

/**
 * Holds every single UI component's state, each allowing for null to be passed.
 */
data class AddPetFullViewState(
    val error: Throwable? = null,
    val loading: Boolean? = null,
    val petTypes: List<PetTypeModel>? = null,
    val birthday: Date? = null,
    val adoptionDate: Date? = null,
    val sponsoredLink: String? = null,
    val imageUri: Uri? = null,
    val type: PetTypeModel? = null,
    val name: String? = null,
    val isValid: Boolean? = null,
    val petOtherType: String? = null,
    val petNameError: Boolean? = null,
    val petBirthdayError: Boolean? = null,
    val petOtherTypeError: Boolean? = null,
    val requiredInputs: Boolean? = null,
    val petClickModel: PetClickModel? = null,
    val petResponse: PetResponse? = null,
)
