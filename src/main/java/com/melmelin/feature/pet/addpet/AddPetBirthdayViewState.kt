/*
 * An AddPetViewState holding the pet's birthday, which may be null.
 */
package com.melmelin.feature.pet.addpet

import java.util.Date

class AddPetBirthdayViewState(
    val birthday: Date?
) : AddPetViewState()
