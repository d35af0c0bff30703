/*
 * Whole edit-profile screen state in which every field is nullable and defaults to null. Calling
 * copy can set one field and keep the rest, and this class does not extend
 * EditPetProfileViewState.
 */
package com.melmelin.feature.pet.editpet

import android.net.Uri
import com.melmelin.base.model.response.Avatars
import com.melmelin.models.Pet
import java.util.Date

data class EditPetProfileFullViewState(
    val loading: Boolean? = null,
    val error: Throwable? = null,
    val petData: Pet? = null,
    val imageUri: Uri? = null,
    val name: String? = null,
    val species: String? = null,
    val breed: String? = null,
    val size: String? = null,
    val sex: String? = null,
    val birthday: Date? = null,
    val adoptionDate: Date? = null,
    val avatars: Avatars? = null,
    val nameError: Boolean? = null,
    val shouldClose: Boolean? = null
)
