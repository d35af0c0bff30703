/*
 * Lists debug menu entries as clickable option rows, each with an optional icon and a label.
 * ListAdapter compares submitted lists using DebugDiffCallback. getItemViewType maps each item's
 * DebugItemType to an integer code, and onCreateViewHolder inflates the option layout for a known
 * code. onBindViewHolder then fills the row and sends taps to the listener given to the
 * constructor.
 */
package com.melmelin.feature.more.debug

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.VhMoreOptionBinding
import com.melmelin.extension.clickWithDebounce

class DebugAdapter(
    private val listener: (DebugItem) -> Unit
) : ListAdapter<DebugItem, RecyclerView.ViewHolder>(DebugDiffCallback()) {

    companion object {
        const val DEBUG_USER_TYPE = 0
        const val SIMULATE_CRASH_TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both known codes build the same view holder, and any other code throws. Every code
        // returned by getItemViewType therefore needs a branch here.
        return when (viewType) {
            DEBUG_USER_TYPE -> {
                val binding = VhMoreOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreOptionViewHolder(binding)
            }

            SIMULATE_CRASH_TYPE -> {
                val binding = VhMoreOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                MoreOptionViewHolder(binding)
            }

            else -> throw IllegalStateException("Unknown view type")
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).viewType) {
            DebugItemType.DEBUG_USER -> DEBUG_USER_TYPE
            DebugItemType.SIMULATE_CRASH -> DEBUG_USER_TYPE
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is MoreOptionViewHolder -> holder.bind(getItem(position))
        }
    }

    inner class MoreOptionViewHolder(
        private val binding: VhMoreOptionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * This runs on every rebind, so the click handler is replaced and always reports the item
         * now shown. A null icon leaves any image from an earlier bind in place.
         */
        fun bind(item: DebugItem) {
            binding.root.clickWithDebounce {
                listener(item)
            }

            item.icon?.run {
                binding.moreOptionImage.setImageResource(this)
            }
            binding.moreOptionName.text = item.name.asString(binding.root.context)
        }
    }
}
