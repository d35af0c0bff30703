/*
 * Bundles screen state: original and edited pet info, name validity, error and loading.
 */
package com.melmelin.feature.beanprofiles

data class PetUiState(
    val petInfo: PetInfo = PetInfo(),
    val updatedPetInfo: PetInfo = PetInfo(),
    val nameValidation: Boolean = true,
    val error: Int? = null,
    val loading: Boolean = false,
)
