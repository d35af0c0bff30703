/*
 * Gives MonthHeaderBinder the header's month and year text views, both looked up in the same
 * header view.
 */
package com.melmelin.feature.memory.calendar

import android.view.View
import android.widget.TextView
import com.kizitonwose.calendar.view.ViewContainer
import com.melmelin.databinding.CalendarHeaderLayoutBinding

class MonthViewContainer(view: View) : ViewContainer(view) {
    val monthTextView: TextView = CalendarHeaderLayoutBinding.bind(view).calendarHeaderMonthText
    /**
     * Binding again reads from the same view, so both fields belong to one header.
     */
    val yearTextView: TextView = CalendarHeaderLayoutBinding.bind(view).calendarHeaderYearText
}
