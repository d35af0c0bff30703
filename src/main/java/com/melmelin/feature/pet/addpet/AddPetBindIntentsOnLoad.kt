/*
 * Wraps AddPetView.onLoad as a function from a view to the Unit stream that onLoad returns.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity is 1, with the receiving view as the sole parameter.
 */
internal object AddPetBindIntentsOnLoad : FunctionReferenceImpl(1, AddPetView::class.java, "onLoad", "onLoad()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    override fun invoke(p1: AddPetView): Observable<Unit> = p1.onLoad()
}
