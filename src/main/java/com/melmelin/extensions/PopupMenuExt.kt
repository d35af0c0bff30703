/*
 * Turns a PopupMenu's item clicks into an Observable of clicked item ids, and each click is
 * reported as handled.
 */
package com.melmelin.extensions

import android.view.MenuItem
import androidx.appcompat.widget.PopupMenu
import io.reactivex.Observable

fun PopupMenu.onItemPressed(): Observable<Int> {
    return Observable.create<Int> { emitter ->
        setOnMenuItemClickListener(object : PopupMenu.OnMenuItemClickListener {
            override fun onMenuItemClick(item: MenuItem?): Boolean {
                emitter.onNext(item!!.getItemId())
                return true
            }
        })
    }.doOnDispose() {
        // Disposing the stream clears the listener, so later clicks no longer reach this emitter.
        setOnMenuItemClickListener(null)
    }
}
