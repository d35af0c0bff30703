/*
 * Shows a paged feed in a RecyclerView by turning each FeedItem into a layout-resource view type,
 * building the matching view holder and binding the item to it. getItemViewType and
 * onCreateViewHolder must agree: the layout id returned for an item is the key that picks its
 * holder. Click callbacks from the constructor go to the holders. The advertising id and ad view
 * are set from outside and read during typing and binding. Detach and recycle hooks manage the
 * single programmatic ad slot.
 */
package com.melmelin.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.R
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.ArticleCard
import com.melmelin.common.feedmodel.card.EntryAddedCard
import com.melmelin.common.feedmodel.card.FirstChildCard
import com.melmelin.common.feedmodel.card.FirstEntryCard
import com.melmelin.common.feedmodel.card.FirstFollowerCard
import com.melmelin.common.feedmodel.card.FlashbackCard
import com.melmelin.common.feedmodel.card.local.GettingStartedGroupCard
import com.melmelin.common.feedmodel.card.local.ProgrammaticCard
import com.melmelin.feed.ui.viewholder.ArticleViewHolder
import com.melmelin.feed.ui.viewholder.EntryAddedViewHolder
import com.melmelin.feed.ui.viewholder.FauxCardViewHolder
import com.melmelin.feed.ui.viewholder.FirstChildViewHolder
import com.melmelin.feed.ui.viewholder.FirstEntryViewHolder
import com.melmelin.feed.ui.viewholder.FirstFollowerViewHolder
import com.melmelin.feed.ui.viewholder.FlashbackViewHolder
import com.melmelin.feed.ui.viewholder.GettingStartedViewHolder
import com.melmelin.feed.ui.viewholder.ProgrammaticViewHolder
import com.melmelin.feed.ui.viewholder.SponsoredArticleViewHolder

internal class FeedAdapter(
    val feedItemClicked: (FeedItem) -> Unit,
    val feedItemMenuClicked: (FeedItem) -> Unit,
    val adConsumed: () -> Unit,
) : PagedListAdapter<FeedItem, ViewHolder>(FEED_COMPARATOR) {

    /**
     * Read each time an article is typed or bound, so it decides whether an article shows as
     * sponsored.
     */
    var advertisingId: String? = null

    /**
     * The one ad view given to the programmatic holder; while null, that holder is not bound.
     */
    var adView: PublisherAdView? = null

    /**
     * Created once per adapter and passed to every getting-started holder, so all of them share
     * one pool.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType is the layout id from getItemViewType, so a new card type needs a branch here
        // and there; any id without a branch here throws.
        return when (viewType) {
            R.layout.item_feed_flashback_card ->
                FlashbackViewHolder.create(inflater, parent, feedItemClicked)

            R.layout.item_feed_entry_added_card ->
                EntryAddedViewHolder.create(inflater, parent, feedItemClicked)

            R.layout.item_feed_sponsored_article_card ->
                SponsoredArticleViewHolder.create(inflater, parent, feedItemClicked, feedItemMenuClicked)

            R.layout.item_feed_article_card ->
                ArticleViewHolder.create(inflater, parent, feedItemClicked, feedItemMenuClicked)

            R.layout.item_feed_getting_started ->
                GettingStartedViewHolder.create(inflater, parent, feedItemClicked, viewPool)

            R.layout.item_feed_programmatic_card ->
                ProgrammaticViewHolder.create(inflater, parent)

            R.layout.item_feed_first_entry_card ->
                FirstEntryViewHolder.create(inflater, parent, feedItemClicked)

            R.layout.item_feed_first_follower_card ->
                FirstFollowerViewHolder.create(inflater, parent, feedItemClicked)

            R.layout.item_feed_first_child_card ->
                FirstChildViewHolder.create(inflater, parent, feedItemClicked)

            R.layout.item_feed_faux_card ->
                FauxCardViewHolder.create(inflater, parent)

            else ->
                throw IllegalArgumentException("Unknown view type $viewType")
        }
    }


    companion object {
        private val FEED_COMPARATOR = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                // Identity is the uuid alone, so an item whose uuid changes is treated as removed
                // and inserted rather than changed.
                return oldItem.uuid == newItem.uuid
            }

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                // Only title and update timestamp are compared; a change in any other field
                // without a new timestamp is not redrawn.
                return oldItem.title == newItem.title &&
                    oldItem.updatedAtTimestamp == newItem.updatedAtTimestamp
            }
        }
    }

    @LayoutRes
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // A null item, such as a paging placeholder, matches none of the branches and becomes a
        // faux card.
        return when (getItem(position)) {
            is FlashbackCard -> R.layout.item_feed_flashback_card

            is EntryAddedCard -> R.layout.item_feed_entry_added_card

            is ArticleCard -> {
                // The sponsored flag comes from the UI model built with the current advertisingId,
                // so the same card can map to either layout.
                val uiModel = (item as ArticleCard).toUiModel(advertisingId)
                if (uiModel.sponsored) {
                    R.layout.item_feed_sponsored_article_card
                } else {
                    R.layout.item_feed_article_card
                }
            }

            is GettingStartedGroupCard -> R.layout.item_feed_getting_started

            is ProgrammaticCard -> R.layout.item_feed_programmatic_card

            is FirstEntryCard -> R.layout.item_feed_first_entry_card

            is FirstFollowerCard -> R.layout.item_feed_first_follower_card

            is FirstChildCard -> R.layout.item_feed_first_child_card

            else -> R.layout.item_feed_faux_card
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Item is cast to the type that getItemViewType chose for this position; the faux-card
        // holder has no branch and is left unbound.
        val item = getItem(position)

        when (holder) {
            is FlashbackViewHolder ->
                holder.bind(
                    item as FlashbackCard
                )

            is EntryAddedViewHolder ->
                holder.bind(
                    item as EntryAddedCard
                )

            is ArticleViewHolder ->
                holder.bind(
                    item as ArticleCard, advertisingId
                )

            is SponsoredArticleViewHolder ->
                holder.bind(
                    item as ArticleCard, advertisingId
                )

            is GettingStartedViewHolder ->
                holder.bind(
                    item as GettingStartedGroupCard
                )

            is ProgrammaticViewHolder -> adView?.let {
                // Binding is skipped when no ad view is set, so the holder keeps whatever it
                // showed before.
                holder.bind(it)
            }

            is FirstEntryViewHolder -> holder.bind(
                item = item as FirstEntryCard
            )

            is FirstFollowerViewHolder ->
                holder.bind(item as FirstFollowerCard)

            is FirstChildViewHolder ->
                holder.bind(item as FirstChildCard)
        }
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Runs on every detach, so scrolling the ad off screen and back calls adConsumed again.
        if (holder is ProgrammaticViewHolder) {
            // Ad view is now consumed
            adConsumed.invoke()
        }
    }

    override fun onViewRecycled(holder: ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ProgrammaticViewHolder) {
            // Its views are removed before the holder is reused, so the ad view does not stay
            // attached to a recycled holder.
            holder.removeViews()
        }
    }
}
