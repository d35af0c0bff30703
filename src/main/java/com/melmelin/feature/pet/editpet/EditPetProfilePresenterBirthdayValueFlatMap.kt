package com.melmelin.feature.pet.editpet

import io.reactivex.Observable
import io.reactivex.ObservableSource

import java.util.Date

class EditPetProfilePresenterBirthdayValueFlatMap<T : Any, R>(
    private val parent: EditPetProfilePresenterBirthdayValue
) :
    io.reactivex.functions.Function<T, ObservableSource<out R>> {
    /**
     * Anything that is not a Date throws here; the later onErrorReturn turns that into an error
     * state.
     */
    override fun apply(birthday: T): ObservableSource<out R> =
        Observable.just(birthday as Date) as ObservableSource<out R>
}
