/*
 * Wraps the view's onImageSelected as a one-argument function reference that maps a view to its
 * Observable of Uri values.
 */
package com.melmelin.feature.pet.editpet

import android.net.Uri

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object EditPetProfilePresenterOnImageSelected : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onImageSelected",
    "onImageSelected()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    /**
     * A null view throws NullPointerException at !!.
     */
    override fun invoke(p1: EditPetProfileView?): Observable<Uri> {
        return p1!!.onImageSelected()
    }

}
