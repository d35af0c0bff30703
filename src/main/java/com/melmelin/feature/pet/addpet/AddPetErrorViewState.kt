/*
 * An AddPetViewState holding a failure; the Throwable may be null.
 */
package com.melmelin.feature.pet.addpet

class AddPetErrorViewState(val error: Throwable?) : AddPetViewState()
