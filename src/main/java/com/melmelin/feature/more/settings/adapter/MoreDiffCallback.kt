package com.melmelin.feature.more.settings.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * One row per option kind and title; a changed value rebinds the row.
 */
class MoreDiffCallback : DiffUtil.ItemCallback<SettingsOptions>() {
    override fun areItemsTheSame(oldItem: SettingsOptions, newItem: SettingsOptions): Boolean =
        oldItem::class == newItem::class && oldItem.title == newItem.title

    override fun areContentsTheSame(oldItem: SettingsOptions, newItem: SettingsOptions): Boolean =
        oldItem == newItem
}
