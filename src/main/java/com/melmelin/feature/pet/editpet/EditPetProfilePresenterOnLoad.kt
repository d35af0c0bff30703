/*
 * Wraps the view's onLoad as a one-argument function reference that maps a view to its Observable
 * of Pet.
 */
package com.melmelin.feature.pet.editpet

import com.melmelin.models.Pet

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Because this is an object, every caller shares one instance.
 */
internal object EditPetProfilePresenterOnLoad : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onLoad",
    "onLoad()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    override fun invoke(p1: EditPetProfileView?): Observable<Pet> {
        return p1!!.onLoad()
    }

}
