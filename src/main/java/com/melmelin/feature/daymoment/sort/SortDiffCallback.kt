package com.melmelin.feature.daymoment.sort

import androidx.recyclerview.widget.DiffUtil

import com.melmelin.domain.model.EntryData

/**
 * DiffUtil callback to compute the
 * differences between the items and update
 * the View.
 */
class SortDiffCallback : DiffUtil.ItemCallback<EntryData>() {

    override fun areItemsTheSame(
        oldItem: EntryData,
        newItem: EntryData
    ): Boolean {
        // The same entryId marks the same moment, so a reorder shows as a move rather than a
        // remove and insert.
        return oldItem.entry.entryId == newItem.entry.entryId
    }

    override fun areContentsTheSame(
        oldItem: EntryData,
        newItem: EntryData
    ): Boolean {
        // Any change that EntryData equality detects rebinds the row.
        return oldItem == newItem
    }
}
