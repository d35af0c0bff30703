/*
 * Shows a reorderable list of EntryData rows, each with a photo, a caption and a drag handle, and
 * lets ListAdapter diff updates through SortDiffCallback. Touching a row's handle passes that
 * row's holder to the supplied ItemTouchHelper to begin a drag. moveItem swaps two entries in a
 * copy of the current list and submits the copy, so the change is animated.
 */
package com.melmelin.feature.daymoment.sort

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhSortMomentItemBinding
import com.melmelin.domain.model.EntryData

import java.util.Collections

/**
 * Adapter for swapping items.
 */
class SortAdapter(
    private val itemTouchHelper: ItemTouchHelper,
) : ListAdapter<EntryData, SortAdapter.SortViewHolder>(SortDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortViewHolder {
        val binding = VhSortMomentItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SortViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * On move, swap the items
     * and resubmit the list
     */
    fun moveItem(fromPosition: Int, toPosition: Int) {
        // This swaps rather than shifts: with [A, B, C], moveItem(0, 2) gives [C, B, A]. The swap
        // is done on a mutable copy because currentList is read-only and ListAdapter ignores a
        // resubmitted identical list. Both positions must be valid indices, or Collections.swap
        // throws IndexOutOfBoundsException.
        currentList.run {
            val list = this.toMutableList()
            Collections.swap(list, fromPosition, toPosition)
            submitList(list)
        }
    }

    inner class SortViewHolder(
        private val binding: VhSortMomentItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: EntryData) {
            // An animated spinner shows in the image view until Glide finishes loading, and a new
            // one is built on every bind.
            val icon = CircularProgressDrawable(binding.root.context).apply {
                strokeWidth = 5f
                centerRadius = 30f
                setColorSchemeColors(ContextCompat.getColor(binding.root.context, R.color.colorPrimary))
                start()
            }

            // Load moment photo image
            Glide.with(binding.root.context)
                .load(item.entry.blob.medium)
                .placeholder(icon)
                .into(binding.sortMomentImage)

            // Set moment caption
            binding.sortMomentTv.text = item.entry.caption

            // Set drag listener on the drag button
            binding.dragHandle.setOnTouchListener { v, event ->
                if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                    // The drag starts as soon as the handle is pressed, without waiting for a long
                    // press.
                    itemTouchHelper.startDrag(this@SortViewHolder)
                }
                v.performClick()
                // Returning false leaves the touch event unconsumed.
                false
            }
        }
    }
}
