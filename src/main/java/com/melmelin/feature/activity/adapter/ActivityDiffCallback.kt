/*
 * Tells DiffUtil how to match and compare activity list items.
 */
package com.melmelin.feature.activity.adapter

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.ActivityItem

class ActivityDiffCallback : DiffUtil.ItemCallback<ActivityItem>() {

    override fun areItemsTheSame(oldItem: ActivityItem, newItem: ActivityItem): Boolean {
        // Identity needs entryId, type and postDate all equal, so the same entry with a new
        // postDate counts as a new item.
        return oldItem.entryId == newItem.entryId && oldItem.type == newItem.type && oldItem.postDate == newItem.postDate
    }

    override fun areContentsTheSame(oldItem: ActivityItem, newItem: ActivityItem): Boolean {
        return oldItem == newItem
    }
}
