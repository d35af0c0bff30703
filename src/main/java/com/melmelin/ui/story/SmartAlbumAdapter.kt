/*
 * Shows DisplayableAlbum cards and passes taps to an optional callback. Submitted lists go to an
 * AsyncListDiffer, which compares them with the current list off the main thread and then sends
 * the change notifications to this adapter. Item count and binding both read differ.currentList,
 * so they match the last dispatched list.
 */
package com.melmelin.ui.story

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.melmelin.databinding.ItemComputedStoryBinding
import com.melmelin.model.DisplayableAlbum
import com.melmelin.ui.story.common.ListDiff

class SmartAlbumAdapter(private val callback: ((DisplayableAlbum) -> Unit)?) : RecyclerView.Adapter<SmartAlbumAdapter.StoryViewHolder>() {

    private val differ = AsyncListDiffer(this, ListDiff.DISPLAYABLE_ALBUM)

    override fun getItemCount(): Int = differ.currentList.size

    fun submitList(list: List<DisplayableAlbum>?) {
        differ.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoryViewHolder {
        val binding = ItemComputedStoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Set once per holder, this listener reads the binding's album at click time, so a
        // recycled row reports its latest item; it does nothing if the callback is null or nothing
        // is bound.
        binding.root.setOnClickListener {
            binding.displayableAlbum?.let {
                callback?.invoke(it)
            }
        }
        return StoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StoryViewHolder, position: Int) {
        val album = differ.currentList[position]
        holder.bind(album)
    }

    inner class StoryViewHolder(private val binding: ItemComputedStoryBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(displayableAlbum: DisplayableAlbum) {
            binding.displayableAlbum = displayableAlbum
            binding.root.apply {
                // Clips the card's content to its outline.
                clipToOutline = true
            }
        }
    }

}
