/*
 * Displays a list of date headers and media items built from ChooseMediaItem entries, which
 * ListAdapter diffs with MediaDiffCallback. Each item's isHeader flag picks its view type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder reads the flag again to cast
 * that holder. Media rows show the thumbnail, selection order and video duration, and pass taps to
 * the constructor's listener. getPositionOfItem finds a media item's position by its Media id.
 */
package com.melmelin.feature.choosemedia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhChooseMediaDateBinding
import com.melmelin.databinding.VhChooseMediaItemBinding
import com.melmelin.domain.model.Media
import com.melmelin.domain.model.choosemedia.ChooseMediaItem
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.convertDurationToMinutesSeconds
import com.melmelin.extension.goneIfNot

/**
 * listener receives the tapped media item; header rows never call it.
 */
class ChooseMediaAdapter(val listener: (mediaItem: ChooseMediaItem) -> Unit) :
    ListAdapter<ChooseMediaItem, RecyclerView.ViewHolder>(MediaDiffCallback()) {

    companion object {
        const val HEADER_ITEM = 0
        const val MEDIA_ITEM = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            HEADER_ITEM -> {
                val binding = VhChooseMediaDateBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderMediaViewHolder(binding)
            }

            MEDIA_ITEM -> {
                val binding = VhChooseMediaItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ChooseMediaViewHolder(binding)
            }

            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    /**
     * isHeader is a non-null Boolean here, so every item maps to exactly one of the two view
     * types.
     */
    override fun getItemViewType(position: Int) : Int{
       return  when (getItem(position).isHeader) {
            true -> HEADER_ITEM
            false -> MEDIA_ITEM
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItem(position).isHeader) {
            true -> {
                // The cast holds because getItemViewType made a HeaderMediaViewHolder for every
                // header position.
                val headerHolder = holder as HeaderMediaViewHolder
                val currentItem = getItem(position)
                headerHolder.bind(currentItem)
            }

            false -> {
                val mediaHolder = holder as ChooseMediaViewHolder
                val currentItem = getItem(position)
                mediaHolder.bind(currentItem)
            }
        }
    }

    /**
     * The id is the position, so an item's id changes when items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returns the index of the first item whose Media id matches, skipping items with a null
     * mediaItem, or -1 if none match; for [header, id 5, id 9] and id 9 it returns 2.
     */
    fun getPositionOfItem(mediaItemId: Long): Int {
        val itemToFind =
            currentList.find { it.mediaItem != null && (it.mediaItem as Media).id == mediaItemId }
        return if (itemToFind != null) {
            val position = currentList.indexOf(itemToFind)
            position
        } else {
            -1
        }
    }

    inner class ChooseMediaViewHolder(private val binding: VhChooseMediaItemBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(item: ChooseMediaItem) {
            Glide.with(binding.image).load(item.mediaItem?.uri).into(binding.image)
            // The number and overlay appear only for selected items, where selectionOrder is
            // non-null.
            binding.selectionNumber.goneIfNot(item.selectionOrder != null)
            binding.selectedOverlay.goneIfNot(item.selectionOrder != null)

            binding.selectionNumber.text = item.selectionOrder.toString()

            if (item.selectionOrder != null) {
                binding.selectionNumber.text = item.selectionOrder.toString()
            }

            // A null mediaItem or mimeType counts as not video, so videoLayout and videoDuration
            // are always set for this item.
            val isVideo = item.mediaItem?.mimeType?.contains("video") == true
            binding.videoLayout.goneIfNot(isVideo)
            binding.videoDuration.text =
                item.mediaItem?.duration?.toLong()?.convertDurationToMinutesSeconds()

            // Each bind sets a new click handler, so a recycled view reports the item it was last
            // bound to.
            binding.root.clickWithDebounce {
                listener.invoke(item)
            }
        }
    }

    inner class HeaderMediaViewHolder(private val binding: VhChooseMediaDateBinding) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        fun bind(item: ChooseMediaItem) {
            binding.dateTv.text = item.date
        }
    }
}
