/*
 * Checks the text with isValidEmail and, if it passes, returns a one-item stream of Unit for the
 * map step.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.extensions.isValidEmail
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class EmailSwitchMapInnerValidate<T : Any, R>(private val parent: EmailSwitchMapInner) : Function<T, ObservableSource<out R>> {
    override fun apply(email: T): ObservableSource<out R> {

        // This runs inside flatMap, so RxJava delivers the exception as onError, and onErrorReturn
        // then turns it into an error state.
        if (!(email as String).isValidEmail()) {
            throw GenericDataException(ErrorMessageEnum.EMAIL_ERROR)
        }

        // The caller treats this Unit only as a success signal.
        return Observable.just(Unit) as ObservableSource<out R>
    }
}
