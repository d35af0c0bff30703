/*
 * Shows a first-entry card where a tap on the card or on its view-in-calendar button passes the
 * bound card to one callback. bind clips the image and the button. Then, when given a card, it
 * stores the card and its dynamic params in the binding for the layout to read.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.FirstEntryCard
import com.melmelin.databinding.ItemFeedFirstEntryCardBinding

class FirstEntryViewHolder(
    private val binding: ItemFeedFirstEntryCardBinding,
    itemClicked: (item: FeedItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Both views share this listener, which reads the card when tapped, so it follows each rebind;
     * with no card bound, taps do nothing.
     */
    private val clickListener = View.OnClickListener {
        binding.firstEntry?.let { itemClicked(it) }
    }

    init {
        binding.root.setOnClickListener(clickListener)
        binding.btnViewInCalendar.setOnClickListener(clickListener)
    }

    fun bind(item: FirstEntryCard?) {
        binding.imgFirstEntry.clipToOutlineSupport()
        binding.btnViewInCalendar.clipToOutlineSupport()
        item ?: return
        binding.firstEntry = item
        binding.params = item.dynamicParams()
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (item: FeedItem) -> Unit,
        ): FirstEntryViewHolder {
            val binding = ItemFeedFirstEntryCardBinding.inflate(inflater, parent, false)
            return FirstEntryViewHolder(binding, itemClicked)
        }
    }
}
