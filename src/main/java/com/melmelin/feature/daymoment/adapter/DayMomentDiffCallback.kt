/*
 * Lets DiffUtil pair old and new entries by id, then rebinds a paired row only when equals reports
 * a change.
 */
package com.melmelin.feature.daymoment.adapter

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.EntryUiModel

class DayMomentDiffCallback : DiffUtil.ItemCallback<EntryUiModel>() {

    override fun areItemsTheSame(oldItem: EntryUiModel, newItem: EntryUiModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: EntryUiModel, newItem: EntryUiModel): Boolean {
        return oldItem == newItem
    }
}
