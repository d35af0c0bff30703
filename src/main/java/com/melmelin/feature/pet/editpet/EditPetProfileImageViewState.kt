/*
 * Partial edit-profile state that carries a nullable picked image Uri.
 */
package com.melmelin.feature.pet.editpet

import android.net.Uri

class EditPetProfileImageViewState(val imageUri: Uri?): EditPetProfileViewState()
