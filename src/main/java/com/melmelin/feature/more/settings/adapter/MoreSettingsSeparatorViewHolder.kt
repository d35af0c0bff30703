/*
 * Holds a separator row's view and fills its title text from a settings option, resolving the
 * title with the view's context.
 */
package com.melmelin.feature.more.settings.adapter

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.databinding.VhMoreSeparatorBinding

class MoreSettingsSeparatorViewHolder(
    private val binding: VhMoreSeparatorBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: SettingsOptions) {
        binding.moreSeparatorTitle.text = item.title.asString(binding.moreSeparatorTitle.context)
    }
}
