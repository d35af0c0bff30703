/*
 * Contract that lets view holders push the clicked pet type model outward.
 */
package com.melmelin.feature.pet.addpet.adapter

import io.reactivex.subjects.PublishSubject

interface PetTypeAdapterView {
    val onPetSelected: PublishSubject<PetTypeModel>
}
