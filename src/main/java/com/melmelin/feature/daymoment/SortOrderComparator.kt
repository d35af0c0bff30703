package com.melmelin.feature.daymoment

import com.melmelin.domain.model.EntryData

/**
 * Comparator that orders entries by their sort order.
 * Used when no flashback filter is active.
 */
internal class SortOrderComparator : Comparator<EntryData> {
    /**
     * Ascending sortOrder. Ties keep their input order because sortedWith is stable.
     */
    override fun compare(a: EntryData, b: EntryData): Int {
        return compareValues(a.entry.sortOrder, b.entry.sortOrder)
    }
}
