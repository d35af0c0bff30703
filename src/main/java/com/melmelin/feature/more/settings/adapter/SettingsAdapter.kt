/*
 * Feeds settings options into a RecyclerView through ListAdapter, which diffs each new list with
 * MoreDiffCallback. Separator options map to view type 1 and get the separator holder. Every other
 * option maps to 0 and gets the settings-row holder, which alone receives the click listener.
 * getItemViewType and onCreateViewHolder must agree on these two constants.
 */
package com.melmelin.feature.more.settings.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.melmelin.databinding.VhMoreSeparatorBinding
import com.melmelin.databinding.VhSettingsBinding

class SettingsAdapter(
    private val listener: SettingsClickListener
) : ListAdapter<SettingsOptions, RecyclerView.ViewHolder>(MoreDiffCallback()) {

    companion object {
        const val SETTINGS_ITEM = 0
        const val SEPARATOR_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any other type throws, which getItemViewType never produces since it returns only these
        // two constants.
        return when (viewType) {
            SETTINGS_ITEM -> {
                val binding = VhSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreSettingsViewHolder(binding)
            }
            SEPARATOR_ITEM -> {
                val binding = VhMoreSeparatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreSettingsSeparatorViewHolder(binding)
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (currentList[position]) {
            is SettingsOptions.Separator -> SEPARATOR_ITEM
            else -> SETTINGS_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MoreSettingsViewHolder -> holder.bind(currentList[position], listener)
            is MoreSettingsSeparatorViewHolder -> holder.bind(currentList[position])
        }
    }

    /**
     * Switch rows report onItemCheckChanged with the new value; other rows, separators excluded,
     * report onItemClicked.
     */
    interface SettingsClickListener {
        fun onItemCheckChanged(item: SettingsOptions, value: Boolean)
        fun onItemClicked(item: SettingsOptions)
    }
}
