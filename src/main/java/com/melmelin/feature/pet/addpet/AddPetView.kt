/*
 * Declares the add-pet screen's inputs as RxJava Observable streams, one per user action, on top
 * of the BaseView contract typed to AddPetFullViewState. Text inputs emit strings, the two date
 * pickers emit Date values and image selection emits a Uri. Sex and size choices arrive as Int
 * values, and the submit action emits a PetClickModel carrying the whole form.
 */
package com.melmelin.feature.pet.addpet

import android.net.Uri

import com.melmelin.base.common.BaseView
import com.melmelin.feature.pet.addpet.adapter.PetTypeModel

import io.reactivex.Observable

import java.util.Date

interface AddPetView: BaseView<AddPetFullViewState> {
    fun onProfileClicked(): Observable<Unit>
    fun onNameChanges(): Observable<String>
    fun onPetTypeChanges(): Observable<String>
    fun onBirthdayClicked(): Observable<Date>
    fun onAdoptionDateClicked(): Observable<Date>
    fun onPetTypeSelected(): Observable<PetTypeModel>
    fun onImageSelected(): Observable<Uri>
    fun onPetSexSelected(): Observable<Int>
    fun onPetSizeSelected(): Observable<Int>
    fun onAddPetClicked(): Observable<PetClickModel>
    fun onPetSponsoredClicked(): Observable<String>
    fun onBack(): Observable<Unit>
    fun onLoad(): Observable<Unit>
}
