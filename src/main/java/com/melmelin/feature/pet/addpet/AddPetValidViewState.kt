/*
 * View state with no fields, so its type alone is what it conveys.
 */
package com.melmelin.feature.pet.addpet

class AddPetValidViewState: AddPetViewState()
