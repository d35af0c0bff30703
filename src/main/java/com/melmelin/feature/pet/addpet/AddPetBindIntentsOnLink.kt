/*
 * Wraps AddPetView.onPetSponsoredClicked as a function from a view to its stream of String values.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AddPetBindIntentsOnLink : FunctionReferenceImpl(1, AddPetView::class.java, "onPetSponsoredClicked", "onPetSponsoredClicked()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    /**
     * Each call asks the given view for its stream and holds no reference to it.
     */
    override fun invoke(p1: AddPetView): Observable<String> = p1.onPetSponsoredClicked()
}
