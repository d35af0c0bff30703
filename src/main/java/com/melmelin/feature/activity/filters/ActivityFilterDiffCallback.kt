/*
 * DiffUtil rules for filter items: matched by id and compared by equals.
 */
package com.melmelin.feature.activity.filters

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.ActivityFilterItem

class ActivityFilterDiffCallback : DiffUtil.ItemCallback<ActivityFilterItem>() {

    override fun areItemsTheSame(oldItem: ActivityFilterItem, newItem: ActivityFilterItem): Boolean {
        return oldItem.id == newItem.id
    }

    /**
     * Uses full data equality, so any field change rebinds the row.
     */
    override fun areContentsTheSame(oldItem: ActivityFilterItem, newItem: ActivityFilterItem): Boolean {
        return oldItem == newItem
    }
}
