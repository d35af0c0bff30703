/*
 * Keeps the day cell's view binding, made once per cell, so binders reach its views directly.
 */
package com.melmelin.feature.memory.calendar

import android.view.View
import com.kizitonwose.calendar.view.ViewContainer
import com.melmelin.databinding.CalendarDayLayoutBinding

class DayViewContainer(view: View) : ViewContainer(view) {
    val binding: CalendarDayLayoutBinding = CalendarDayLayoutBinding.bind(view)
}
