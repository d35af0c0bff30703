package com.melmelin.data.repository.album

import com.melmelin.domain.model.EntryData

/**
 * Orders entries by date, oldest first.
 */
internal class FlashbackEntryDateComparator : Comparator<EntryData> {
    /**
     * Both arguments must be non-null; equal dates compare as 0.
     */
    override fun compare(o1: EntryData?, o2: EntryData?): Int {
        return compareValues(
            /* a = */ o1!!.entry.date,
            /* b = */ o2!!.entry.date,
        )
    }
}
