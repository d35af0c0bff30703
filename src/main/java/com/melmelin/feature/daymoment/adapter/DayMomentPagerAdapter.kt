/*
 * Backs a ViewPager2 with a fixed run of day pages centred on startingDate. Each page index maps
 * to a date offset from the middle index. Each created DayMomentViewFragment gets that date as a
 * yyyy-MM-dd string and the flashback id in its arguments, while the shared action handler is set
 * directly on the instance.
 */
package com.melmelin.feature.daymoment.adapter

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melmelin.feature.daymoment.DayMomentViewAction
import com.melmelin.feature.daymoment.DayMomentViewFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class DayMomentPagerAdapter(
    fragment: Fragment,
    private val startingDate: LocalDate,
    private val flashbackId: Long,
    private val dayMomentViewAction: DayMomentViewAction
) : FragmentStateAdapter(fragment) {

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd"
        private const val MAX_ITEMS = 1000
        private const val DATE_ARG = "date"
        private const val FLASHBACK_ARG = "flashbackId"
    }

    override fun getItemCount(): Int = MAX_ITEMS

    override fun createFragment(position: Int): Fragment {
        val bundle = bundleOf(
            DATE_ARG to DateTimeFormatter.ofPattern(DATE_FORMAT).format(getDateForPosition(position)),
            FLASHBACK_ARG to flashbackId
        )

        return DayMomentViewFragment().also {
            it.arguments = bundle
            it.dayMomentViewActions = dayMomentViewAction
        }
    }

    /**
     * Index 500 is startingDate. For example, 503 gives startingDate plus 3 days and 498 gives
     * minus 2, so index 0 is 500 days back and 999 is 499 days ahead.
     */
    fun getDateForPosition(position: Int): LocalDate =
        if (position > MAX_ITEMS / 2) startingDate.plusDays((position - (MAX_ITEMS / 2)).toLong())
        else startingDate.minusDays(((MAX_ITEMS / 2) - position).toLong())
}
