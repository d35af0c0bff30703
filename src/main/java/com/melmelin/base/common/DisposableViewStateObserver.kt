/*
 * Relays each view state into a BehaviorSubject, which keeps the latest one for later subscribers;
 * upstream completion is ignored.
 */
package com.melmelin.base.common

import io.reactivex.observers.DisposableObserver
import io.reactivex.subjects.BehaviorSubject

class DisposableViewStateObserver<VS : Any>(private val subject: BehaviorSubject<VS>) :
    DisposableObserver<VS>() {
    override fun onNext(value: VS) {
        subject.onNext(value)
    }

    override fun onComplete() {
        // no-op
    }

    override fun onError(e: Throwable) {
        // Errors are rethrown instead of being passed on, so this observer never ends the subject.
        throw IllegalStateException("ViewState observable must not reach error state - onError()", e)
    }
}
