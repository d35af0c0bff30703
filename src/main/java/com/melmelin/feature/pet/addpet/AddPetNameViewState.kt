/*
 * An AddPetViewState holding the entered pet name, which may be null.
 */
package com.melmelin.feature.pet.addpet

class AddPetNameViewState(val name: String?) : AddPetViewState()
