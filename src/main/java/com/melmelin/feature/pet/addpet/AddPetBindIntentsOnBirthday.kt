/*
 * Wraps AddPetView.onBirthdayClicked as a function from a view to its stream of Date values.
 */
package com.melmelin.feature.pet.addpet

import io.reactivex.Observable
import java.util.Date
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AddPetBindIntentsOnBirthday : FunctionReferenceImpl(1, AddPetView::class.java, "onBirthdayClicked", "onBirthdayClicked()Lio/reactivex/Observable;", 0), Function1<AddPetView, Any?> {
    /**
     * Function1 declares an Any? result, and this override narrows it to Observable.
     */
    override fun invoke(p1: AddPetView): Observable<Date> = p1.onBirthdayClicked()
}
