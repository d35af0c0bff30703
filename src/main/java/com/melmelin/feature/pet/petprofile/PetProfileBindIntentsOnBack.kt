/*
 * A singleton function object that takes a profile view and returns its back-press Observable. Its
 * constructor arguments describe the referenced onBack method and its owner class.
 */
package com.melmelin.feature.pet.petprofile

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal object PetProfileBindIntentsOnBack : FunctionReferenceImpl(
        1,
        PetProfileView::class.java,
        "onBack",
        "onBack()Lio/reactivex/Observable;",
        0
),
        Function1<PetProfileView, Any?> {
    override fun invoke(view: PetProfileView): Observable<Unit> {
        return view.onBack()
    }
}
