/*
 * Provides RecyclerView helpers. One turns scrolling into a throttled Observable telling whether
 * the list is near its end, adding its listener on subscribe and removing it on dispose. The other
 * adds a vertical divider drawn with a given drawable.
 */
package com.melmelin.extensions

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit

fun RecyclerView.onScrollListener(): Observable<Boolean> {
    // Declared outside create so the doOnDispose handler removes the same listener that subscribe
    // added.
    lateinit var callback: RecyclerView.OnScrollListener
    return Observable.create<Boolean> { emitter: ObservableEmitter<Boolean> ->
        callback = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // GridLayoutManager extends LinearLayoutManager, so both give the last-visible
                // lookups; any other manager yields null.
                val layoutManager: LinearLayoutManager? = when (this@onScrollListener.layoutManager) {
                    is GridLayoutManager -> this@onScrollListener.layoutManager as GridLayoutManager
                    is LinearLayoutManager -> this@onScrollListener.layoutManager as LinearLayoutManager
                    else -> null
                }
                layoutManager?.also {
                    with(layoutManager) {
                        // Emits false while the last fully visible item is at least 10 from the
                        // end, else true; with 50 items, position 40 emits false, 41 emits true,
                        // and -1 (none fully visible) emits true.
                        if (findLastCompletelyVisibleItemPosition() <= recyclerView.adapter!!.itemCount - 10 && findLastCompletelyVisibleItemPosition() != -1)
                            if (findLastCompletelyVisibleItemPosition() != recyclerView.adapter!!.itemCount && findLastCompletelyVisibleItemPosition() + 1 != recyclerView.adapter!!.itemCount)
                                emitter.onNext(false)
                            else
                                emitter.onNext(true)
                        else
                            emitter.onNext(true)
                    }
                } ?: run {
                    // An unsupported layout manager completes the stream, then throws from inside
                    // the scroll callback.
                    emitter.onComplete()
                    throw IllegalArgumentException("unsupported layout manager type")
                }
            }
        }
        // After this, throttleFirst passes only the first value in each one-second window.
        addOnScrollListener(callback)
    }.throttleFirst(1000, TimeUnit.MILLISECONDS).doOnDispose { removeOnScrollListener(callback) }
}

fun RecyclerView.setDivider(@DrawableRes drawableRes: Int) {
    val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
    val drawable = ContextCompat.getDrawable(context, drawableRes)
    // No decoration is added when the drawable cannot be loaded.
    if (null != drawable) {
        divider.setDrawable(drawable)
        addItemDecoration(divider)
    }
}
