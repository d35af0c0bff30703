/*
 * An AddPetViewState holding the typed custom pet type, which may be null.
 */
package com.melmelin.feature.pet.addpet

class AddPetOtherTypeViewState(
    val petOtherType: String?
) : AddPetViewState()
