/*
 * Validates the captured email text and maps it to one view state: a validate-email state on
 * success, or an error state when validation or a cast fails.
 */
package com.melmelin.feature.invitesignup

import io.reactivex.Observable
import io.reactivex.functions.Function

class EmailSwitchMapInner(val parent: EmailSwitchMap, val value: Any) : Function<Any, Observable<*>> {

    override fun apply(item: Any): Observable<*> {

        // The stream is built from the captured value, not item; both are equal because the parent
        // flattens Observable.just(value).
        return Observable.just(value).flatMap {
            EmailSwitchMapInnerValidate<Any, Any>(this).apply(it as String)
        }
                .map {
                    EmailSwitchMapInnerMap(this).apply(it as Unit)
                }
                .onErrorReturn {
                    EmailSwitchMapInnerError(this).apply(it)
                }
    }
}
