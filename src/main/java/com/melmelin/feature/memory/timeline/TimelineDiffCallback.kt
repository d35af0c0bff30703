/*
 * Matches entries by entryId and treats them as unchanged when data-class equality holds.
 */
package com.melmelin.feature.memory.timeline

import androidx.recyclerview.widget.DiffUtil

class TimelineDiffCallback : DiffUtil.ItemCallback<TimelineEntry>() {
    override fun areItemsTheSame(
        oldItem: TimelineEntry,
        newItem: TimelineEntry
    ): Boolean {
        return oldItem.entryId == newItem.entryId
    }

    override fun areContentsTheSame(
        oldItem: TimelineEntry,
        newItem: TimelineEntry
    ): Boolean {
        return oldItem == newItem
    }
}
