/*
 * Rejects a blank password with PASSWORD_ERROR and otherwise emits Unit.
 */
package com.melmelin.feature.signup

import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class SignUpPasswordValidator(
    private val owner: SignUpPasswordInner
) : Function<String, ObservableSource<Unit>> {
    override fun apply(it: String): ObservableSource<Unit> =
        if (it.isBlank()) {
            throw GenericDataException(ErrorMessageEnum.PASSWORD_ERROR)
        } else {
            Observable.just(Unit)
        }

}
