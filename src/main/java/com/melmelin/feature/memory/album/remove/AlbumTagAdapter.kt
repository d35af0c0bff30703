/*
 * Shows timeline entries as image tiles with a check mark, and lets the user toggle which ones are
 * selected. The adapter keeps its own list of entry objects. A tap flips the isSelected flag on
 * the entry object itself, redraws that row and passes the entry to the listener.
 * getSelectedEntryIds then reads the selection back from those same objects.
 */
package com.melmelin.feature.memory.album.remove

import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhTimelineBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import com.melmelin.extension.setAlbumMemorySelectedMargin
import com.melmelin.extension.setRoundedCorners
import com.melmelin.feature.memory.timeline.TimelineEntry
import androidx.recyclerview.widget.RecyclerView

class AlbumTagAdapter(private val listener: (TimelineEntry) -> Unit) :
    RecyclerView.Adapter<AlbumTagAdapter.AlbumTagViewHolder>() {

    private val entryList: MutableList<TimelineEntry> = mutableListOf()

    // Method to update the list
    fun updateList(newList: List<TimelineEntry>) {
        // Only references are copied, so the caller's TimelineEntry objects are the ones whose
        // isSelected gets toggled. With no diffing, every row is redrawn.
        entryList.clear()
        entryList.addAll(newList)
        notifyDataSetChanged()
    }

    fun getSelectedEntryIds(): List<Long> {
        // The ids come back in list order.
        return entryList.filter { it.isSelected }.map { it.entryId }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AlbumTagViewHolder {
        val binding = VhTimelineBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AlbumTagViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return entryList.size
    }

    override fun onBindViewHolder(holder: AlbumTagViewHolder, position: Int) {
        holder.bind(entryList[position], position)
    }

    inner class AlbumTagViewHolder(val binding: VhTimelineBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: TimelineEntry, position: Int) {
            Glide.with(binding.image)
                .load(item.image)
                .placeholder(R.color.grey_image_loading)
                .into(binding.image)

            // The check icon is shown on every row; only its drawable changes with selection.
            binding.itemSelectedIv.goneIfNot(true)

            val selectedTagDrawable = if (item.isSelected) {
                R.drawable.ic_entry_checked
            } else {
                R.drawable.ic_entry_unchecked
            }
            binding.itemSelectedIv.setImageResource(selectedTagDrawable)
            // The margin and rounded corners also follow the selection, so the tile's shape
            // changes when it is toggled.
            binding.image.setAlbumMemorySelectedMargin(itemView.context, item.isSelected)
            binding.image.setRoundedCorners(item.isSelected)

            // A new click handler is set on each bind and captures this item and position.
            // Toggling false to true re-runs bind for that row, which then shows the checked icon.
            binding.root.clickWithDebounce {
                item.isSelected = !item.isSelected
                notifyItemChanged(position)
                listener.invoke(item) // Trigger the listener with the updated item
            }
        }
    }

}
