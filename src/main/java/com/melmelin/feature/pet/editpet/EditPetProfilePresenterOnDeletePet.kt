/*
 * Wraps the view's onDeletePet as a one-argument function reference that maps a view to its
 * Observable of Long values.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnDeletePet : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onDeletePet",
    "onDeletePet()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * Returns the view's stream unchanged, and a null view fails at !!.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<Long> {
        return p1!!.onDeletePet()
    }

}
