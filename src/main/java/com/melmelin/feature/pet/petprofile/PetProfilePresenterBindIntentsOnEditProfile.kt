/*
 * Function object that hands back view.onEditProfile() as is, so each emission is a Pet paired
 * with a Long.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnEditProfile : (PetProfileView) -> Observable<Pair<Pet, Long>> {
    override fun invoke(view: PetProfileView): Observable<Pair<Pet, Long>> {
        return view.onEditProfile()
    }
}
