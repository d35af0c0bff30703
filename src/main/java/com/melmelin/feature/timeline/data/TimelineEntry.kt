/*
 * Wraps an Entry so the list adapter can identify it by its primary key.
 */
package com.melmelin.feature.timeline.data

import com.melmelin.adapters.latest.Entity
import com.melmelin.models.Entry

class TimelineEntry() : Entry(), Entity<Long> {

    override fun id(): Long {
        return pk
    }

    constructor(entry: Entry) : this() {
        // The fields are filled from the given entry through copy.
        copy(entry)
    }
}
