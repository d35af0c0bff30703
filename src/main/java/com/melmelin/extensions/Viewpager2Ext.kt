package com.melmelin.extensions

import androidx.viewpager2.widget.ViewPager2
import im.ene.toro.widget.Container
import io.reactivex.Observable

/**
 * Emits each selected page position. The callback is registered on subscribe and unregistered when
 * the subscription is disposed.
 */
fun ViewPager2.onPageChange(): Observable<Int> {
    // Declared outside create so the dispose hook can reach the callback assigned inside it.
    lateinit var listener: ViewPager2.OnPageChangeCallback
    return Observable.create<Int> { emitter ->
        listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                emitter.onNext(position)
            }
        }
        this.registerOnPageChangeCallback(listener)
    }.doOnDispose { this.unregisterOnPageChangeCallback(listener) }
}


fun Container.onPageChange(): Observable<Int> {
    return Observable.create<Int> {
        it.onNext(0)
    }.doOnDispose { }
}
