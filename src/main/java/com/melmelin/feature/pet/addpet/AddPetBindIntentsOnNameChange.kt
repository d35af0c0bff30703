/*
 * Wraps AddPetView.onNameChanges as a function from a view to its stream of String values.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AddPetBindIntentsOnNameChange : FunctionReferenceImpl(1, AddPetView::class.java, "onNameChanges", "onNameChanges()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    /**
     * The view's Observable is returned as is, with no operators added.
     */
    override fun invoke(p1: AddPetView): Observable<String> = p1.onNameChanges()
}
