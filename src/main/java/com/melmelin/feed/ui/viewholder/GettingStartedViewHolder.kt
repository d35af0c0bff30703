/*
 * Shows a group card as a nested horizontal RecyclerView whose adapter is built once per holder in
 * init and refilled on each bind. Taps on a child are forwarded to the caller's lambda. The child
 * view pool is passed in from outside, so several group rows can share recycled child views.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.local.GettingStartedGroupCard
import com.melmelin.databinding.ItemFeedGettingStartedBinding

class GettingStartedViewHolder(
    private val binding: ItemFeedGettingStartedBinding,
    pool: RecyclerView.RecycledViewPool,
    itemClicked: (FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            gettingStartedCardClicked: (FeedItem) -> Unit,
            pool: RecyclerView.RecycledViewPool
        ): GettingStartedViewHolder {
            val binding = ItemFeedGettingStartedBinding.inflate(inflater, parent, false)
            return GettingStartedViewHolder(binding, pool, gettingStartedCardClicked)
        }
    }

    private var gettingStartedCard: GettingStartedNestedAdapter

    init {
        // The cast expects the layout to declare a LinearLayoutManager and throws
        // ClassCastException otherwise. With a prefetch count of 3, when the outer list prefetches
        // this row the nested list also prepares its first three children.
        val linearLayoutManager = binding.parent.layoutManager as LinearLayoutManager
        linearLayoutManager.initialPrefetchItemCount = 3

        gettingStartedCard = GettingStartedNestedAdapter {
            itemClicked(it)
        }

        binding.parent.adapter = gettingStartedCard
        binding.parent.setHasFixedSize(true)
        binding.parent.setRecycledViewPool(pool)
    }

    fun bind(item: GettingStartedGroupCard?) {
        // A null group card leaves the previously submitted list and scroll position as they were.
        item?.let {
            with(binding.parent) {
                // Example for the scroll below: completion timestamps [5, 9, 0, 0] give index 2,
                // the first item whose timestamp is 0.
                gettingStartedCard?.submitList(it.subItems)

                // scroll to first non-completed item
                scrollToPosition(it.subItems.indexOfFirst { subItem -> subItem.completedAtTimestamp == 0L })
            }
        }
    }
}
