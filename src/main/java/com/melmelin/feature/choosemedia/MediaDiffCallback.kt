/*
 * Matches items by the id of their nullable media item, so two items that both lack one count as
 * the same item; content equality uses equals.
 */
package com.melmelin.feature.choosemedia

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.choosemedia.ChooseMediaItem

class MediaDiffCallback : DiffUtil.ItemCallback<ChooseMediaItem>() {
    override fun areItemsTheSame(oldItem: ChooseMediaItem, newItem: ChooseMediaItem): Boolean {
        return oldItem.mediaItem?.id == newItem.mediaItem?.id
    }

    override fun areContentsTheSame(oldItem: ChooseMediaItem, newItem: ChooseMediaItem): Boolean {
        return oldItem == newItem
    }
}
