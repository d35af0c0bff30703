/*
 * Turns back presses into an Observable: each subscription adds an enabled callback that consumes
 * every press and emits Unit, and disposal removes that callback.
 */
package com.melmelin.extensions

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import io.reactivex.Observable

fun OnBackPressedDispatcher.onBack(): Observable<Unit> {
    var callback: OnBackPressedCallback? = null
    return Observable.create<Unit> { emitter ->
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                emitter.onNext(Unit)
            }
        }.also { addCallback(it) }
    }.doOnDispose { callback?.remove() }
}
