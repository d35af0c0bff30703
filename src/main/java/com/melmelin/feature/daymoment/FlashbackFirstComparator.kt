/*
 * Orders entries so that the one whose id equals the view model's flashback id comes first.
 */
package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryData

/**
 * Comparator that places the flashback entry first.
 */
internal class FlashbackFirstComparator(private val model: DayMomentViewModel) :
    Comparator<EntryData> {
    override fun compare(a: EntryData, b: EntryData): Int {
        // false sorts before true. sortedWith is stable, so the other entries keep their order.
        return compareValues(a.entry.entryId != model.flashbackId.value, b.entry.entryId != model.flashbackId.value)
    }
}
