package com.melmelin.feature.daymoment

import java.time.LocalDate

/**
 * What a day moment page asks of the screen that hosts it (date pager or single moment).
 */
interface DayMomentViewAction {
    fun onPrintMemory()
    fun onEditMemory(entryId: Long)
    fun onOpenFlashback(entryId: Long, entryDate: LocalDate)
    fun onOpenDayViewUser(journalId: Long, userIds: List<Long>)
    fun onAddNewMemory()
}
