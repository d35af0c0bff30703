/*
 * Wraps the view's onBack as a one-argument function reference that maps a view to its Observable
 * of Long pairs.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import kotlin.Pair
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnBack : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onBack",
    "onBack()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * A null view throws NullPointerException at !!.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<Pair<Long, Long>> {
        return p1!!.onBack()
    }

}
