/*
 * Wraps the view's onNameChanges as a one-argument function reference that maps a view to its
 * Observable of String values.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnNameChange : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onNameChanges",
    "onNameChanges()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * The view's stream is returned as it is, and a null view fails at !!.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<String> {
        return p1!!.onNameChanges()
    }

}
