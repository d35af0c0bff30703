/*
 * Fills each month header with a capitalised month name and the year, and dims every header whose
 * month differs from currentVisibleMonth.
 */
package com.melmelin.feature.memory.calendar

import android.text.SpannableStringBuilder
import android.view.View
import com.kizitonwose.calendar.core.CalendarMonth
import com.kizitonwose.calendar.view.MonthHeaderFooterBinder
import java.time.YearMonth

class MonthHeaderBinder : MonthHeaderFooterBinder<MonthViewContainer> {

    /**
     * Starts as the current month; changing it only affects headers bound afterwards, so shown
     * headers need rebinding.
     */
    var currentVisibleMonth = YearMonth.now()

    override fun create(view: View) = MonthViewContainer(view)

    override fun bind(container: MonthViewContainer, data: CalendarMonth) {
        val month = SpannableStringBuilder()
            .append(data.yearMonth.month.toString().lowercase().replaceFirstChar { it.titlecase() })
        val year = SpannableStringBuilder()
            .append(" ${data.yearMonth.year}")
        container.monthTextView.text = month
        container.yearTextView.text = year

        val isCurrentMonth = data.yearMonth == currentVisibleMonth

        // Headers for other months are drawn at 10% opacity.
        container.monthTextView.alpha = if (isCurrentMonth) 1f else 0.1f
        container.yearTextView.alpha = if (isCurrentMonth) 1f else 0.1f
    }
}
