/*
 * Wraps the view's onPetSexSelected as a one-argument function reference that maps a view to its
 * Observable of Int values.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnPetSex : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onPetSexSelected",
    "onPetSexSelected()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * A null view fails at !! with NullPointerException.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<Int> {
        return p1!!.onPetSexSelected()
    }

}
