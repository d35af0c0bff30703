/*
 * Function object that returns view.onLoadMilestones() directly, an Observable emitting a single
 * Long per item.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnLoadMilestones : (PetProfileView) -> Observable<Long> {
    override fun invoke(view: PetProfileView): Observable<Long> {
        return view.onLoadMilestones()
    }
}
