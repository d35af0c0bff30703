package com.melmelin.feature.more.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * MoreItem is a data class, so equal content means the same row.
 */
class MoreDiffCallback : DiffUtil.ItemCallback<MoreItem>() {
    override fun areItemsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean =
        oldItem.viewType == newItem.viewType && oldItem.name == newItem.name &&
            oldItem.journalId == newItem.journalId

    override fun areContentsTheSame(oldItem: MoreItem, newItem: MoreItem): Boolean =
        oldItem == newItem
}
