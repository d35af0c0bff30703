/*
 * Wraps the view's onAdoptionDateClicked as a one-argument function reference that maps a view to
 * its Observable of Date values.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import java.util.Date

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnAdoptionDate : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onAdoptionDateClicked",
    "onAdoptionDateClicked()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * The !! makes a null view throw NullPointerException.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<Date> {
        return p1!!.onAdoptionDateClicked()
    }

}
