/*
 * Function object returning the view's load stream unchanged; each emission is a pair of Long
 * values.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnLoad : (PetProfileView) -> Observable<Pair<Long, Long>> {
    override fun invoke(view: PetProfileView): Observable<Pair<Long, Long>> {
        return view.onLoad()
    }
}
