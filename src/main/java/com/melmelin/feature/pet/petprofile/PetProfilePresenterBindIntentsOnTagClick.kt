/*
 * Function object that returns view.onTagClick() as is, so each emission is the Pet supplied by
 * the view.
 */
package com.melmelin.feature.pet.petprofile

import com.melmelin.models.Pet
import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnTagClick : (PetProfileView) -> Observable<Pet> {
    override fun invoke(view: PetProfileView): Observable<Pet> {
        return view.onTagClick()
    }
}
