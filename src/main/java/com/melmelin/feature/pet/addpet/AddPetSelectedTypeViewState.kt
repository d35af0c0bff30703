/*
 * View state carrying the pet type the user picked, which may be null.
 */
package com.melmelin.feature.pet.addpet

import com.melmelin.feature.pet.addpet.adapter.PetTypeModel

class AddPetSelectedTypeViewState(val type: PetTypeModel?): AddPetViewState()
