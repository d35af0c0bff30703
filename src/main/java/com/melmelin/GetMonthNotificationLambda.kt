/*
 * Builds at most one last-month activity item, and only for the first journal in the list, when
 * that journal has entries in the previous calendar month. The month bounds are computed as UTC
 * dates and turned into epoch millis for the entry repository query, and the first list that query
 * emits decides the result. An empty journal list, no entries or any exception all give an empty
 * list.
 */
package com.melmelin

import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.domain.model.ActivityItem
import com.melmelin.domain.model.Journal
import com.melmelin.util.DisplayString
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import logcat.LogPriority
import logcat.logcat

internal class GetMonthNotificationLambda {
    val journals: List<Journal>
    val model: MainViewModel

    constructor(journals: List<Journal>, model: MainViewModel) {
        this.journals = journals
        this.model = model
    }

    suspend fun invoke(scope: CoroutineScope): List<ActivityItem> =
        if (journals.isEmpty()) {
            listOf()
        } else try {
            // first and last day of the previous month
            val firstOfLastMonth = LocalDate.now().withDayOfMonth(1).minusMonths(1).atStartOfDay(ZoneOffset.UTC).toLocalDate()
            // For example, on any day of March 2024 the range is 1 to 29 February 2024, since leap
            // years are honoured, and the item below is stamped 1 March 2024 at midnight UTC.
            val lastOfLastMonth = firstOfLastMonth.withDayOfMonth(firstOfLastMonth.month.length(firstOfLastMonth.isLeapYear))

            val lastMonthEntries = model.entryRepository.getLastMonthEntries(
                journals[0].journalId,
                firstOfLastMonth.atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                lastOfLastMonth.atTime(LocalTime.MAX).toInstant(ZoneOffset.UTC).toEpochMilli()
            ).first()

            if (lastMonthEntries.isNotEmpty()) {
                listOf(
                    ActivityItem(
                        null,
                        DisplayString.RegularString(""),
                        null,
                        lastOfLastMonth.plusDays(1).atStartOfDay().toInstant(ZoneOffset.UTC).toEpochMilli(),
                        null,
                        journals[0].title,
                        DisplayString.RegularString(""),
                        ActivityType.LAST_MONTH
                    )
                )
            } else listOf()
        } catch (e: Exception) {
            scope.logcat(LogPriority.DEBUG) {
                "Error getting last month entries: ${e.message}"
            }
            listOf()
        }
}
