/*
 * Turns toolbar navigation and menu clicks into RxJava observables; menu clicks emit the item's
 * order and are reported as handled.
 */
package com.melmelin.util

import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

fun Toolbar.onNavigationItem(): Observable<Unit> = Observable.create { emitter -> setNavigationOnClickListener { emitter.onNext(Unit) } }

fun Toolbar.onMenuItemSelected(): Observable<Int> =
    Observable.create {emitter -> setOnMenuItemClickListener { item ->
        emitter.onNext(item.order)
        true }
    }
