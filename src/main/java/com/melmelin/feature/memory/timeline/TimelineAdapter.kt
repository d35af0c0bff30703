/*
 * Displays paged timeline entries as image tiles and, when built for picking album entries, lets
 * taps toggle each entry's selection. bind loads the image and, in pick mode, styles the tile from
 * isSelected. A tap flips that flag on the entry object itself, requests a rebind, then calls the
 * listener. getSelectedEntryIds reads those same objects back from the current snapshot.
 */
package com.melmelin.feature.memory.timeline

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhTimelineBinding
import com.melmelin.extension.setAlbumMemorySelectedMargin
import com.melmelin.extension.setRoundedCorners
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.clickWithDebounce
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView

class TimelineAdapter(private val isAlbumEntryPick: Boolean, private val listener: (TimelineEntry) -> Unit) :
    PagingDataAdapter<TimelineEntry, TimelineAdapter.ViewHolder>(TimelineDiffCallback()) {
    inner class ViewHolder(private val binding: VhTimelineBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TimelineEntry, listener: (TimelineEntry) -> Unit, position: Int) {
            val image = binding.image
            Glide.with(image).load(item.image).placeholder(R.color.grey_image_loading).into(image)

            // The check icon, margin and corners are set only in pick mode, following isSelected.
            if (isAlbumEntryPick) {
                binding.itemSelectedIv.goneIfNot(true)
                binding.itemSelectedIv.setImageResource(if (item.isSelected) R.drawable.ic_entry_checked else R.drawable.ic_entry_unchecked)
                binding.image.setAlbumMemorySelectedMargin(itemView.context, item.isSelected)
                binding.image.setRoundedCorners(item.isSelected)
            }

            binding.root.clickWithDebounce {
                // In pick mode a tap toggles the entry's selection before notifying the listener
                if (isAlbumEntryPick) {
                    item.isSelected = !item.isSelected
                    // Changing the flag sends no update by itself, so the tapped row is rebound
                    // here; the position is read at tap time, and NO_POSITION skips the refresh.
                    val currentPosition = bindingAdapterPosition
                    if (currentPosition != RecyclerView.NO_POSITION) notifyItemChanged(currentPosition)
                }
                listener(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding: VhTimelineBinding = VhTimelineBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // Null means a placeholder that has not loaded yet, which stays unbound.
        if (item != null) holder.bind(item, listener, position)
    }

    /**
     * Only loaded items are checked, in snapshot order.
     */
    fun getSelectedEntryIds(): List<Long> {
        return snapshot().items
            .filter { it.isSelected }
            .map { it.entryId }
    }
}
