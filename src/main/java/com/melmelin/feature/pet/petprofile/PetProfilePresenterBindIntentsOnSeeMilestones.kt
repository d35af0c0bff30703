/*
 * Function object that returns view.onMilestones() unchanged, an Observable of Activity instances,
 * with nothing mapped or filtered.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnSeeMilestones : (PetProfileView) -> Observable<Activity> {
    override fun invoke(view: PetProfileView): Observable<Activity> {
        return view.onMilestones()
    }
}
