/*
 * Exposes a bottom sheet's state changes as an RxJava Observable that emits each new state value.
 */
package com.melmelin.extensions

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable

/**
 * defer gives each subscription its own callback variable, so disposing one subscription removes
 * only the callback it registered.
 */
fun BottomSheetBehavior<View>.stateChanges(): Observable<Int> = Observable.defer<Int> {
    var callBack: BottomSheetBehavior.BottomSheetCallback? = null

    Observable.create<Int> {
        callBack = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                it.onNext(newState)
            }
        }
        addBottomSheetCallback(callBack as BottomSheetBehavior.BottomSheetCallback)
    }
            .doOnDispose {
                // Removing the callback on dispose stops the behavior from keeping a reference to
                // an emitter whose subscriber is gone.
                removeBottomSheetCallback(callBack as BottomSheetBehavior.BottomSheetCallback)
            }
}
