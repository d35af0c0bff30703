/*
 * Sets out what a pet profile screen must supply: each method returns an Observable of user
 * events, and the BaseView contract is typed with PetProfileFullViewState. The binder objects in
 * this package each return one of these streams unchanged.
 */
package com.melmelin.feature.pet.petprofile

import android.app.Activity
import com.melmelin.base.common.BaseView
import com.melmelin.models.Pet
import io.reactivex.Observable

interface PetProfileView : BaseView<PetProfileFullViewState> {
    fun onLoad(): Observable<Pair<Long, Long>>
    /**
     * Returned by PetProfilePresenterBindIntentsOnSeeMilestones, whose name does not match this
     * method's name.
     */
    fun onMilestones(): Observable<Activity>
    fun onArticleSelected(): Observable<String>
    fun onBack(): Observable<Unit>
    fun onSponsoredClicked(): Observable<String>
    fun onTagClick(): Observable<Pet>
    fun onEditProfile(): Observable<Pair<Pet, Long>>
    fun onPetMilestoneSelected(): Observable<Pair<Activity, MilestoneSelectModel>>
    fun onCompletedMilestones(): Observable<Pair<Activity, Pet>>
    fun onLoadMilestones(): Observable<Long>
}
