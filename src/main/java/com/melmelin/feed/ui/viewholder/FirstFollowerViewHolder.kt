/*
 * Shows a first-follower card where a tap on the card or on its edit-family-friends button passes
 * the bound card to one callback. Unlike the other first cards, bind sets only the card itself in
 * the binding, with no UI model or params.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.FirstFollowerCard
import com.melmelin.databinding.ItemFeedFirstFollowerCardBinding

class FirstFollowerViewHolder(
    private val binding: ItemFeedFirstFollowerCardBinding,
    itemClicked: (item: FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the card on each tap instead of capturing one, so the listener set in init stays
     * correct after rebinding.
     */
    private val clickListener = View.OnClickListener {
        binding.firstFollowerCard?.let { itemClicked(it) }
    }

    init {
        binding.root.setOnClickListener(clickListener)
        binding.btnEditFamilyFriends.setOnClickListener(clickListener)
    }

    fun bind(item: FirstFollowerCard?) {
        binding.imgFirstFollower.clipToOutlineSupport()
        binding.btnEditFamilyFriends.clipToOutlineSupport()
        // A null item keeps whatever card was bound before, though the clipping above has already
        // run.
        item ?: return
        binding.firstFollowerCard = item
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (item: FeedItem) -> Unit
        ): FirstFollowerViewHolder {
            val binding = ItemFeedFirstFollowerCardBinding.inflate(inflater, parent, false)
            return FirstFollowerViewHolder(binding, itemClicked)
        }
    }
}
