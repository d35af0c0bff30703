/*
 * Shows an entry-added card and passes a tap anywhere on it to a callback, along with the bound
 * card. Each bind applies clipToOutlineSupport to the avatar and the image, stores the card for
 * the listener and sets a UI model built from that card.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.EntryAddedCard
import com.melmelin.databinding.ItemFeedEntryAddedCardBinding
import com.melmelin.feed.ui.toUiModel

class EntryAddedViewHolder(
    private val binding: ItemFeedEntryAddedCardBinding,
    itemClicked: (item: FeedItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Looks up the card when tapped, so rebinding needs no new listener; taps before the first
     * bind do nothing.
     */
    private val entryClickListener = View.OnClickListener { binding.entryAddedCard?.let { itemClicked(it) } }

    init {
        binding.root.setOnClickListener(entryClickListener)
    }

    fun bind(item: EntryAddedCard?) {
        // On null nothing changes, not even the clipping.
        item ?: return
        binding.avatar.clipToOutlineSupport()
        binding.image.clipToOutlineSupport()
        binding.entryAddedCard = item
        binding.uiModel = item.toUiModel()
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (item: FeedItem) -> Unit,
        ): EntryAddedViewHolder {
            val binding = ItemFeedEntryAddedCardBinding.inflate(inflater, parent, false)
            return EntryAddedViewHolder(binding, itemClicked)
        }
    }
}
