/*
 * Turns ViewPager2 page selections into an RxJava stream. Each subscriber registers its own
 * OnPageChangeCallback, gets the position of every newly selected page, and removes the callback
 * again on dispose.
 */
package com.melmelin.extensions

import androidx.viewpager2.widget.ViewPager2
import im.ene.toro.widget.Container
import io.reactivex.Observable

fun ViewPager2.onPageChange(): Observable<Int> {
    // Each subscription creates its own callback and unregisters that same callback when disposed.
    return Observable.create<Int> { emitter ->
        val listener = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Only page selections are forwarded; scroll offsets and scroll-state changes are
                // ignored.
                emitter.onNext(position)
            }
        }
        this.registerOnPageChangeCallback(listener)
        emitter.setCancellable { this.unregisterOnPageChangeCallback(listener) }
    }
}


fun Container.onPageChange(): Observable<Int> {
    return Observable.create<Int> {
        it.onNext(0)
    }.doOnDispose { }
}
