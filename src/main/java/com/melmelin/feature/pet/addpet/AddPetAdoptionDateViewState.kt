/*
 * An AddPetViewState holding the adoption date, which may be null.
 */
package com.melmelin.feature.pet.addpet

import java.util.Date

class AddPetAdoptionDateViewState(
    val adoptionDate: Date?
) : AddPetViewState()
