/*
 * Holds one inner row of the getting-started strip; bind only stores the item in the layout's
 * data-binding variable, whose expressions render it. The binding is public so the nested adapter
 * can attach its click listener and read the bound item.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.databinding.ItemFeedGettingStartedChildCardBinding

class GettingStartedChildViewHolder(val binding: ItemFeedGettingStartedChildCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): GettingStartedChildViewHolder {
            val binding =
                ItemFeedGettingStartedChildCardBinding.inflate(inflater, parent, false)
            return GettingStartedChildViewHolder(binding)
        }
    }

    fun bind(feedItem: FeedItem) {
        binding.feedItem = feedItem
    }
}
