/*
 * Shows a section heading row. The only field it uses is the item's name, resolved against the
 * title view's context.
 */
package com.melmelin.feature.more.adapter

import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.VhMoreSeparatorBinding

class MoreSeparatorViewHolder(private val binding: VhMoreSeparatorBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MoreItem) {
        binding.moreSeparatorTitle.text = item.name.asString(binding.moreSeparatorTitle.context)
    }
}
