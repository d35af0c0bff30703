/*
 * Validates the captured last name and maps it to one view state: a validate-last-name state on
 * success, or an error state when validation or a cast fails.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class LastNameSwitchMapInner(val parent: LastNameSwitchMap, val value: Any) : Function<Any, Observable<*>> {

    override fun apply(item: Any): Observable<*> {

        return Observable.just(value).flatMap {
            LastNameSwitchMapInnerValidate<Any, Any>(this).apply(it as String)
        }
                .map {
                    LastNameSwitchMapInnerMap(this).apply(it as Unit)
                }
                .onErrorReturn {
                    LastNameSwitchMapInnerError(this).apply(it)
                }
    }
}
