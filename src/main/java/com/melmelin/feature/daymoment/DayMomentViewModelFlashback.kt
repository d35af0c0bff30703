/*
 * A DayMomentViewModel extension works out the earliest time a random flashback may come from,
 * then emits one entry from entryRepository for that range and the selected time into the
 * collector.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.Entry
import com.melmelin.domain.model.EntryUiModel
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeParseException
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOf
import logcat.LogPriority
import logcat.logcat

// Start of the range is the selected date at UTC midnight, else the earliest entry's creation time, else 0.
private suspend fun DayMomentViewModel.emitRandomFlashback(
    collector: FlowCollector<Entry?>,
    selectedEpochMillis: Long,
) {
    // firstOrNull reads only the first value of each flow, suspending until it arrives, so later
    // updates are not seen.
    val startDateMillis = date.firstOrNull()
        ?.let {
            try {
                // Parsing expects ISO yyyy-MM-dd text, and midnight is taken in UTC whatever the
                // device zone.
                LocalDate.parse(it)
                    .atStartOfDay(ZoneOffset.UTC)
                    .toInstant()
                    .toEpochMilli()
            } catch (e: DateTimeParseException) {
                logcat(LogPriority.DEBUG) { "Failed to parse date: $it" }
                // Returning null here makes the chain fall through to the earliest loaded entry
                // instead of throwing.
                null
            }
        }
        ?: dayMomentItems.firstOrNull()
            ?.filterIsInstance<EntryUiModel.EntryModel>()
            ?.minByOrNull { it.item.entry.createdAt }
            ?.item?.entry?.createdAt
        ?: 0L
    // flowOf wraps the single repository result, so emitAll emits it exactly once.
    collector.emitAll(
        flowOf(entryRepository.getRandomFlashbackEntry(selectedEpochMillis, startDateMillis))
    )
}
