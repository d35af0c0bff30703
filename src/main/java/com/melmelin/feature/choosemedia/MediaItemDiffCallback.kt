/*
 * Lets DiffUtil treat two pager items as one entry when their media items share an id. A matched
 * item is rebound only when the whole ChooseMediaPagerItem differs by equals, so a change in any
 * of its fields triggers a rebind.
 */
package com.melmelin.feature.choosemedia

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.choosemedia.ChooseMediaPagerItem

class MediaItemDiffCallback : DiffUtil.ItemCallback<ChooseMediaPagerItem>() {

    override fun areItemsTheSame(oldItem: ChooseMediaPagerItem, newItem: ChooseMediaPagerItem): Boolean {
        return oldItem.mediaItem.id == newItem.mediaItem.id
    }

    override fun areContentsTheSame(oldItem: ChooseMediaPagerItem, newItem: ChooseMediaPagerItem): Boolean {
        return oldItem == newItem
    }
}
