/*
 * An AddPetViewState with no data that marks the pet name as an error.
 */
package com.melmelin.feature.pet.addpet

class AddPetNameErrorViewState : AddPetViewState()
