/*
 * An AddPetViewState holding the chosen image Uri, which may be null.
 */
package com.melmelin.feature.pet.addpet

import android.net.Uri

class AddPetImageViewState(val imageUri: Uri?) : AddPetViewState()
