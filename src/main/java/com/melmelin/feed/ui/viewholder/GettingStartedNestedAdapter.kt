/*
 * Supplies the horizontal list of getting-started items. Each submitted list is diffed against the
 * previous one with the callback below, and a tapped row's item is forwarded to the caller's
 * lambda.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.melmelin.common.feedmodel.FeedItem

class GettingStartedNestedAdapter(private val itemClicked: (FeedItem) -> Unit) :
    ListAdapter<FeedItem, GettingStartedChildViewHolder>(DIFF_GETTING_STARTED_FEED_ITEM) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GettingStartedChildViewHolder {
        val viewHolder = GettingStartedChildViewHolder.create(
            LayoutInflater.from(parent.context),
            parent
        )

        // Attached once per created holder and reads the item bound at tap time, so it stays
        // correct after the holder is rebound to another position.
        viewHolder.binding.root.setOnClickListener {
            viewHolder.binding.feedItem?.let { item ->
                itemClicked(item)
            }
        }

        return viewHolder
    }

    override fun onBindViewHolder(holder: GettingStartedChildViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }
}

/**
 * Rows match by uuid, and a matched row is rebound when its title or update time changes.
 */
private val DIFF_GETTING_STARTED_FEED_ITEM = object : DiffUtil.ItemCallback<FeedItem>() {
    override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    // Fields other than title and updatedAtTimestamp, such as completedAtTimestamp, are not
    // compared, so a change only there leaves the row as drawn.
    override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
        return oldItem.title == newItem.title &&
            oldItem.updatedAtTimestamp == newItem.updatedAtTimestamp
    }
}
