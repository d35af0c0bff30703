/*
 * Partial edit-profile state that carries a nullable adoption date.
 */
package com.melmelin.feature.pet.editpet

import java.util.Date

class EditPetProfileAdoptionDateViewState(val adoptionDate: Date?) : EditPetProfileViewState()
