/*
 * Checks a password string: blank input, meaning empty or only whitespace, is rejected by
 * throwing, and any other input emits a single Unit.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

internal class InviteSignUpPasswordInnerFlatMap<T : Any, R> : Function<T, ObservableSource<out R>> {
    override fun apply(password: T): ObservableSource<out R> {
        // Thrown inside the flatMap mapper, the exception becomes the stream's error; for example
        // "   " fails while "a" passes.
        if ((password as String).isBlank()) {
            throw GenericDataException(ErrorMessageEnum.PASSWORD_ERROR)
        }
        return Observable.just(Unit) as ObservableSource<out R>
    }
}
