/*
 * An AddPetViewState with no data that marks the custom pet type as an error.
 */
package com.melmelin.feature.pet.addpet

class AddPetOtherTypeErrorViewState : AddPetViewState()
