/*
 * Wraps AddPetView.onBack as a function from a view to the Unit stream that onBack returns.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AddPetBindIntentsOnBack : FunctionReferenceImpl(1, AddPetView::class.java, "onBack", "onBack()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    /**
     * No view is captured, so each call reads from whichever view it is given.
     */
    override fun invoke(p1: AddPetView): Observable<Unit> = p1.onBack()
}
