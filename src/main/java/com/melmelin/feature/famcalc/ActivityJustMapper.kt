/*
 * Lifts an activity into a one-item observable so it can sit inside a flatMap chain.
 */
package com.melmelin.feature.famcalc

import android.app.Activity
import io.reactivex.Observable
import io.reactivex.functions.Function

class ActivityJustMapper : Function<Activity, Observable<Activity>> {
    override fun apply(value: Activity): Observable<Activity> =
        Observable.just(value)
}
