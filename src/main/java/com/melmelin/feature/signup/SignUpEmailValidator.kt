/*
 * Checks an email string with isValidEmail. It emits Unit when the string passes and fails the
 * stream with EMAIL_ERROR otherwise.
 */
package com.melmelin.feature.signup

import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import com.melmelin.extensions.isValidEmail

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpEmailValidator(
    private val owner: SignUpEmailInner
) : Function<String, ObservableSource<Unit>> {
    override fun apply(it: String): ObservableSource<Unit> =
        if (it.isValidEmail()) {
            Observable.just(Unit)
        } else {
            // RxJava turns an exception thrown inside a flatMap function into onError.
            // SignUpEmailInner's onErrorReturn then converts it to an error state.
            throw GenericDataException(ErrorMessageEnum.EMAIL_ERROR)
        }

}
