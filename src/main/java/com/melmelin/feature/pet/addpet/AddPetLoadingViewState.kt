/*
 * An AddPetViewState holding the loading flag, which may be null.
 */
package com.melmelin.feature.pet.addpet

class AddPetLoadingViewState(val loading: Boolean?) : AddPetViewState()
