/*
 * Function object forwarding view.onPetMilestoneSelected() unchanged; each emission pairs an
 * Activity with a MilestoneSelectModel, with no mapping or filtering applied.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import io.reactivex.Observable

internal object PetProfilePresenterBindIntentsOnMilestoneSelected : (PetProfileView) -> Observable<Pair<Activity, MilestoneSelectModel>> {
    override fun invoke(view: PetProfileView): Observable<Pair<Activity, MilestoneSelectModel>> {
        return view.onPetMilestoneSelected()
    }
}
