/*
 * Supplies the three memory tabs to a ViewPager2: position 0 is the calendar, 1 the timeline and 2
 * the album. A new fragment instance is created for each position the pager asks for.
 */
package com.melmelin.feature.memory

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.melmelin.feature.memory.album.AlbumFragment
import com.melmelin.feature.memory.calendar.CalendarFragment
import com.melmelin.feature.memory.timeline.TimelineFragment

class MemoryPagerAdapter(fragment: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragment, lifecycle) {
    companion object {
        /**
         * Must equal the number of position constants below; positions at or beyond this count
         * reach the else branch and throw.
         */
        private const val MEMORY_PAGER_ITEM_COUNT = 3
        private const val CALENDAR_FRAGMENT = 0
        private const val TIMELINE_FRAGMENT = 1
        private const val ALBUM_FRAGMENT = 2
    }
    override fun getItemCount(): Int = MEMORY_PAGER_ITEM_COUNT
    override fun createFragment(position: Int): Fragment {
        val fragment = when (position) {
            CALENDAR_FRAGMENT -> CalendarFragment()
            TIMELINE_FRAGMENT -> TimelineFragment()
            ALBUM_FRAGMENT -> AlbumFragment()
            else -> throw IllegalArgumentException("Not a valid fragment for this screen")
        }
        return fragment
    }
}
