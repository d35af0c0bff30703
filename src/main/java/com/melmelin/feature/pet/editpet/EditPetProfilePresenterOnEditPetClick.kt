/*
 * Wraps the view's onEditPetClick as a one-argument function reference that maps a view to its
 * Observable of triples, each with a PetUpdatePayLoad in the middle and a Long last.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.base.model.payload.PetUpdatePayLoad

import io.reactivex.Observable

import kotlin.Triple
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnEditPetClick : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onEditPetClick",
    "onEditPetClick()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    override fun invoke(p1: EditPetProfileView?): Observable<Triple<Any, PetUpdatePayLoad, Long>> {
        return p1!!.onEditPetClick()
    }

}
