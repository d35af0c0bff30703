/*
 * Wraps the view's onBirthdayClicked as a one-argument function reference that maps a view to its
 * Observable of Date values.
 */
package com.melmelin.feature.pet.editpet

import io.reactivex.Observable

import java.util.Date

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The constructor arguments give arity 1, the owning view class, the method name and its JVM
 * signature.
 */
internal object EditPetProfilePresenterOnBirthday : FunctionReferenceImpl(
    1,
    EditPetProfileView::class.java,
    "onBirthdayClicked",
    "onBirthdayClicked()Lio/reactivex/Observable;",
    0
),
    Function1<EditPetProfileView?, Any?> {

    override fun invoke(p1: EditPetProfileView?): Observable<Date> {
        return p1!!.onBirthdayClicked()
    }

}
