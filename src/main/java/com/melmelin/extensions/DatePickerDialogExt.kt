/*
 * Turns a date picker dialog's selections into an Observable of Date. Each Date uses the chosen
 * year, month and day with the current time of day, and disposing clears the listener.
 */
package com.melmelin.extensions

import android.app.DatePickerDialog
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date

fun DatePickerDialog.onDateSelected(): Observable<Date> {
    return Observable.create<Date> {
        val onDateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, day ->
            it.onNext(Calendar.getInstance().apply { set(year, month, day) }.time)
        }
        setOnDateSetListener(onDateSetListener)
    }.doOnDispose { setOnDateSetListener(null) }
}
