/*
 * An AddPetViewState with no data that signals going back from this screen.
 */
package com.melmelin.feature.pet.addpet

class AddPetNavigateBackState : AddPetViewState()
