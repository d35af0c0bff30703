/*
 * Wraps the view's onPetSizeSelected as a one-argument function reference that maps a view to its
 * Observable of Int values.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnPetSize : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onPetSizeSelected",
    "onPetSizeSelected()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * The override narrows the declared Any? result of invoke to Observable<Int>.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<Int> {
        return p1!!.onPetSizeSelected()
    }

}
