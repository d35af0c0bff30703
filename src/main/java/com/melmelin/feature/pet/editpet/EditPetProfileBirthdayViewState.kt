/*
 * Partial edit-profile state that carries a nullable birthday date.
 */
package com.melmelin.feature.pet.editpet

import java.util.Date

class EditPetProfileBirthdayViewState(val birthday: Date?): EditPetProfileViewState()
