/*
 * Sealed root of the add-pet view states, so a when expression over them can be exhaustive.
 */
package com.melmelin.feature.pet.addpet

sealed class AddPetViewState
