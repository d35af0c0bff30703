/*
 * Tells DiffUtil which DebugItem rows are the same entry and which need rebinding.
 */
package com.melmelin.feature.more.debug

import androidx.recyclerview.widget.DiffUtil

class DebugDiffCallback : DiffUtil.ItemCallback<DebugItem>() {

    override fun areItemsTheSame(oldItem: DebugItem, newItem: DebugItem): Boolean {
        // Rows pair up by viewType plus name; their other fields may change.
        return oldItem.viewType == newItem.viewType && oldItem.name == newItem.name
    }

    override fun areContentsTheSame(oldItem: DebugItem, newItem: DebugItem): Boolean {
        return oldItem == newItem
    }
}
