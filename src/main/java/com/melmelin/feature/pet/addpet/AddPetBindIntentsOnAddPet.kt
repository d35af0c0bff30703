/*
 * Wraps AddPetView.onAddPetClicked as a function from a view to its stream of PetClickModel
 * values.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The arity passed is 1 because the view itself is the only argument.
 */
internal object AddPetBindIntentsOnAddPet : FunctionReferenceImpl(1, AddPetView::class.java, "onAddPetClicked", "onAddPetClicked()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    override fun invoke(p1: AddPetView): Observable<PetClickModel> = p1.onAddPetClicked()
}
