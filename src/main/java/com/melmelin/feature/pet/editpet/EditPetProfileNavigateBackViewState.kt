/*
 * Partial edit-profile state that carries the pet id and journal id for going back.
 */
package com.melmelin.feature.pet.editpet

class EditPetProfileNavigateBackViewState(val petId: Long, val journalId: Long) : EditPetProfileViewState()
