/*
 * Declares the edit-pet-profile screen as RxJava Observables, one for each user action such as
 * load, delete, rename, date, sex, size or image picks, and renders EditPetProfileFullViewState
 * through BaseView.
 */
package com.melmelin.feature.pet.editpet

import android.net.Uri

import com.melmelin.base.common.BaseView
import com.melmelin.base.model.payload.PetUpdatePayLoad
import com.melmelin.models.Pet

import io.reactivex.Observable

import java.util.Date

interface EditPetProfileView : BaseView<EditPetProfileFullViewState> {
    fun onDeletePet(): Observable<Long>
    fun onLoad(): Observable<Pet>
    /**
     * The first Triple element is typed Any, so whoever consumes it must cast it.
     */
    fun onEditPetClick(): Observable<Triple<Any, PetUpdatePayLoad, Long>>
    fun onImageSelected(): Observable<Uri>
    fun onProfileClicked(): Observable<Unit>
    fun onBirthdayClicked(): Observable<Date>
    fun onAdoptionDateClicked(): Observable<Date>
    fun onNameChanges(): Observable<String>
    fun onPetSexSelected(): Observable<Int>
    fun onPetSizeSelected(): Observable<Int>
    fun onBack(): Observable<Pair<Long, Long>>
}
