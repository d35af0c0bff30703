/*
 * View state carrying the list of pet types to show, or null.
 */
package com.melmelin.feature.pet.addpet

import com.melmelin.feature.pet.addpet.adapter.PetTypeModel

class AddPetTypesViewState(val petTypes: List<PetTypeModel>?): AddPetViewState()
