/*
 * Rejects blank last-name text and otherwise returns a one-item stream of Unit as the success
 * signal.
 */
package com.melmelin.feature.invitesignup

import com.melmelin.base.exception.GenericDataException
import com.melmelin.base.model.base.ErrorMessageEnum
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class LastNameSwitchMapInnerValidate<T : Any, R>(private val parent: LastNameSwitchMapInner) : Function<T, ObservableSource<out R>> {
    override fun apply(lastName: T): ObservableSource<out R> {

        // For example, "" or "   " is blank and gives LAST_NAME_ERROR, while " Li " passes,
        // because isBlank ignores surrounding whitespace.
        if ((lastName as String).isBlank()) {
            throw GenericDataException(ErrorMessageEnum.LAST_NAME_ERROR)
        }

        return Observable.just(Unit) as ObservableSource<out R>
    }
}
