/*
 * Exposes the view's completed-milestones stream as a function value, returning
 * view.onCompletedMilestones() unchanged; each item pairs an Activity with a Pet.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import com.melmelin.models.Pet
import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnCompletedMilestones : (PetProfileView) -> Observable<Pair<Activity, Pet>> {
    override fun invoke(view: PetProfileView): Observable<Pair<Activity, Pet>> {
        return view.onCompletedMilestones()
    }
}
