/*
 * Binds one calendar day cell at a time. The day's ISO date string is looked up in mapOfEntries,
 * and that entry's thumbnail is loaded with Glide, or its temporary attachment when it is an
 * unencoded video. The card is then styled for today or another day, and cells outside
 * currentVisibleMonth are dimmed. Because cells are recycled, every branch resets the image,
 * padding and text style it touches. Clicking a cell sends the day's local-midnight epoch millis
 * to the listener.
 */
package com.melmelin.feature.memory.calendar

import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.google.android.material.color.MaterialColors
import com.kizitonwose.calendar.core.CalendarDay
import com.kizitonwose.calendar.core.DayPosition
import com.kizitonwose.calendar.core.yearMonth
import com.kizitonwose.calendar.view.MonthDayBinder
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.AttachmentType
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.invisibleIfNot
import java.time.LocalDate
import java.time.YearMonth
import java.time.ZoneId

class CalendarDayBinder(private val listener: (Long)-> Unit): MonthDayBinder<DayViewContainer> {

    /**
     * Keys must match LocalDate.toString() (ISO year-month-day); a day with no key shows no image.
     */
    var mapOfEntries: Map<String,CalendarEntry> = mapOf()
    /**
     * Compared against each day's yearMonth to pick full or faded alpha.
     */
    var currentVisibleMonth = YearMonth.now()
    /**
     * Passed as Glide's target width and height, so it is set before cells bind.
     */
    var dayCellSize = 0

    companion object {
        const val IN_MONTH_ALPHA = 1.0f
        const val OUT_MONTH_ALPHA = 0.1f
    }

    override fun create(view: View) = DayViewContainer(view)

    override fun bind(container: DayViewContainer, data: CalendarDay) {
        val entry = mapOfEntries[data.date.toString()]
        // Videos that are not yet encoded show the temporary attachment instead of the thumbnail
        val attachment = if (entry?.attachmentType == AttachmentType.VIDEO && entry.attachmentEncoded == false) entry.tempAttachment else entry?.thumbnail
        val binding = container.binding
        binding.root.clickWithDebounce {
            // Midnight in the device's zone, converted to epoch milliseconds.
            listener(data.date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli())
        }
        if (attachment != null) {
            Glide.with(binding.image.context)
                .load(attachment)
                .placeholder(R.drawable.calendar_loading_placeholder)
                .format(DecodeFormat.PREFER_RGB_565)
                .dontAnimate()
                .override(dayCellSize,dayCellSize)
                .centerCrop()
                .into(binding.image)
            binding.image.visibility = View.VISIBLE
            binding.cornerGradient.visibility = View.VISIBLE
        } else {
            // Cancels any pending load so a recycled cell cannot show a previous day's picture.
            Glide.with(binding.image.context).clear(binding.image)
            binding.image.visibility = View.GONE
            binding.cornerGradient.visibility = View.GONE
        }
        if(data.date == LocalDate.now()) {
            binding.calendarDayCard.setCardBackgroundColor(ContextCompat.getColor(container.view.context, R.color.yellow))
            if (attachment == null){
                binding.calendarDayText.setTextAppearance(R.style.calendarTodayItemNoImageTextStyle)
            } else {
                // The 3-pixel inset lets the yellow card show as a frame around today's image.
                binding.image.setPadding(3, 3, 3, 3)
                binding.calendarDayText.setTextAppearance(R.style.calendarItemImageTextStyle)
            }
        }else {
            binding.calendarDayCard.setCardBackgroundColor(
                MaterialColors.getColor(binding.calendarDayCard, R.attr.whisperDarkShadowBeanColor))
            if (attachment == null){
                binding.calendarDayText.setTextAppearance(R.style.calendarItemNoImageTextStyle)
            } else {
                // Resets the inset a recycled cell may carry over from today's styling.
                binding.image.setPadding(0, 0, 0, 0)
                binding.calendarDayText.setTextAppearance(R.style.calendarItemImageTextStyle)
            }
        }

        val strDay = data.date.dayOfMonth.toString()
        binding.calendarDayText.text = strDay

        if (data.date.yearMonth == currentVisibleMonth)
            binding.calendarDayCard.alpha = IN_MONTH_ALPHA
        else
            binding.calendarDayCard.alpha = OUT_MONTH_ALPHA
        // Visibility depends on whether the day is a MonthDate rather than a leading or trailing
        // date.
        binding.root.invisibleIfNot(data.position == DayPosition.MonthDate)
    }
}
