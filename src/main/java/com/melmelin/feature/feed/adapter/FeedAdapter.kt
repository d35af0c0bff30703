/*
 * Turns a paged stream of feed items into RecyclerView rows, giving each item a numeric view type
 * from its card kind and binding it to the matching view holder. getItemViewType picks the type,
 * onCreateViewHolder builds a holder for it, and onBindViewHolder casts the item to its card class
 * before binding. The onboarding step list is shared state: updateOnboardingList refills it in
 * place, and the header holder binds against that same list instead of the card's own data. The
 * shouldShowAds flag is read at bind time by the flashback, article and entry-added holders.
 */
package com.melmelin.feature.feed.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.applovin.mediation.MaxAdViewAdListener
import com.melmelin.databinding.VhFeedExceptionBinding
import com.melmelin.domain.model.OnboardingStep
import com.melmelin.domain.model.feed.FeedItem
import com.melmelin.domain.model.feed.card.AdCard
import com.melmelin.domain.model.feed.card.ArticleCard
import com.melmelin.domain.model.feed.card.CardType
import com.melmelin.domain.model.feed.card.EntryAddedCard
import com.melmelin.domain.model.feed.card.FirstChildCard
import com.melmelin.domain.model.feed.card.FirstEntryCard
import com.melmelin.domain.model.feed.card.FirstFollowerCard
import com.melmelin.domain.model.feed.card.FlashbackCard
import com.melmelin.domain.model.feed.card.HeaderOnboardingStepCard
import com.melmelin.domain.model.feed.card.MilestoneCard
import com.melmelin.feature.feed.adapter.viewholders.FeedViewHolder
import com.melmelin.feature.feed.onboarding.OnboardingPagerAdapter

import io.sentry.android.core.SentryLogcatAdapter

class FeedAdapter(
    private val listener: OnFeedClickedListener,
    private val adListener: MaxAdViewAdListener,
    private val onboardingListener: OnboardingPagerAdapter.OnboardingStepListener,
    private val onboardingItems: MutableList<OnboardingStep>
) : PagingDataAdapter<FeedItem, RecyclerView.ViewHolder>(FEED_DIFF_CALLBACK) {
    /**
     * Read only when a holder is bound, so changing it does not refresh rows already on screen.
     */
    var shouldShowAds: Boolean = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // If FeedViewHolder.from returns null for a view type, such as the -1 from
        // getItemViewType, an exception holder is inflated so creation never fails.
        return FeedViewHolder.from(parent, viewType, listener, adListener) ?: FeedViewHolder.ExceptionViewHolder(
            VhFeedExceptionBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Clears and refills the constructor's list instance, which is the same object the header
     * holder is bound with.
     */
    fun updateOnboardingList(newList: List<OnboardingStep>) {
        onboardingItems.clear()
        onboardingItems.addAll(newList)
        // Only position 0 is rebound, so new steps appear only if the onboarding header card sits
        // at the top.
        notifyItemChanged(0)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Ad holders are cleared as soon as they leave the window, not only when recycled.
        if (holder is FeedViewHolder.AdViewHolder) holder.clear()
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Ad cards are matched by class before the type lookup, so an AdCard gets the ad type
        // whatever its type field holds.
        if (item is AdCard) return ITEM_VIEW_TYPE_AD
        // A null item, such as a paging placeholder, has a null type and falls to -1.
        return when (item?.type) {
            CardType.ENTRY_ADDED -> ITEM_VIEW_TYPE_ENTRY_ADDED
            CardType.FLASHBACK -> ITEM_VIEW_TYPE_FLASHBACK
            CardType.ARTICLE -> ITEM_VIEW_TYPE_ARTICLE
            CardType.FIRST_ENTRY -> ITEM_VIEW_TYPE_FIRST_ENTRY
            CardType.FIRST_FOLLOWER -> ITEM_VIEW_TYPE_FIRST_FOLLOWER
            CardType.FIRST_CHILD -> ITEM_VIEW_TYPE_FIRST_CHILD
            CardType.MILESTONE -> ITEM_VIEW_TYPE_MILESTONE
            CardType.WEIGHT -> ITEM_VIEW_TYPE_WEIGHT
            CardType.HEIGHT -> ITEM_VIEW_TYPE_HEIGHT
            CardType.PROMPT -> ITEM_VIEW_TYPE_PROMPT
            CardType.HEADER_ONBOARDING -> ITEM_VIEW_TYPE_HEADER_ONBOARDING
            else -> -1
        }
    }

    /**
     * The bounds check against the snapshot size means an out-of-range position gives null instead
     * of calling getItem.
     */
    fun getItemType(position: Int) =
        if (position in 0 until snapshot().items.size) getItem(position)?.type else null

    interface OnFeedClickedListener {
        fun onItemClicked(feedItem: FeedItem)
        fun onItemMenuClicked(feedItem: FeedItem, position: Int)
        fun onListRecycled()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        // Runs once for every recycled holder, whatever its type.
        listener.onListRecycled()
    }

    /**
     * Each branch binds only when the item casts to the card class for that holder; a mismatch or
     * a null placeholder leaves the holder with its previous content.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when (holder) {
            is FeedViewHolder.FlashbackViewHolder -> {
                (item as? FlashbackCard)
                    ?.let { holder.bind(it, shouldShowAds, position) }
            }

            is FeedViewHolder.ArticleViewHolder -> {
                (item as? ArticleCard)
                    ?.let { holder.bind(it, shouldShowAds, position) }
            }

            is FeedViewHolder.EntryAddedViewHolder -> {
                (item as? EntryAddedCard)
                    ?.let { holder.bind(it,shouldShowAds, position) }
            }

            is FeedViewHolder.FirstEntryViewHolder -> {
                (item as? FirstEntryCard)
                    ?.let { holder.bind(it) }
            }

            is FeedViewHolder.FirstChildViewHolder -> {
                (item as? FirstChildCard)
                    ?.let { holder.bind(it) }
            }

            is FeedViewHolder.FirstFollowerViewHolder -> {
                (item as? FirstFollowerCard)
                    ?.let { holder.bind(it) }
            }

            is FeedViewHolder.MileStoneViewHolder -> {
                (item as? MilestoneCard)
                    ?.let { holder.bind(it,position) }
            }

            is FeedViewHolder.HeaderAdViewHolder ->{
                (item as? HeaderOnboardingStepCard)
                    ?.let {
                        // The card itself is not passed; the header shows the shared onboarding
                        // list.
                        holder.bind(onboardingListener,onboardingItems)
                    }

            }
            is FeedViewHolder.AdViewHolder -> {
                (item as? AdCard)
                    ?.let {
                        // Ads are shown at position 1 or after the first few items only
                        if (position == 1 || position > 5)
                             // For example, positions 1, 6 and 7 bind the ad, while positions 0,
                             // 2, 3, 4 and 5 hide it.
                             holder.bind()
                        else
                            holder.hide()
                    }
            }

            else -> {
                // Logs the item's type as a string, which is "null" when the item is missing.
                SentryLogcatAdapter.e("Invalid ViewType", item?.type.toString())
            }
        }
    }

    fun setShowAds(showAds: Boolean) {
        // No notify call follows, so visible rows pick up the new value only when they are next
        // bound.
        shouldShowAds = showAds
    }

    companion object {
        const val ITEM_VIEW_TYPE_ENTRY_ADDED = 0
        const val ITEM_VIEW_TYPE_FLASHBACK = 1
        const val ITEM_VIEW_TYPE_ARTICLE = 2
        const val ITEM_VIEW_TYPE_FIRST_ENTRY = 3
        const val ITEM_VIEW_TYPE_FIRST_FOLLOWER = 4
        const val ITEM_VIEW_TYPE_FIRST_CHILD = 5
        const val ITEM_VIEW_TYPE_MILESTONE = 6
        const val ITEM_VIEW_TYPE_WEIGHT = 7
        const val ITEM_VIEW_TYPE_HEIGHT = 8
        const val ITEM_VIEW_TYPE_PROMPT = 9
        const val ITEM_VIEW_TYPE_AD = 10
        const val ITEM_VIEW_TYPE_HEADER_ONBOARDING = 11
        const val ONBOARDING_COUNT_THRESHOLD = 3

        /**
         * The diff callback treats matching ids as the same row and uses equals to decide whether
         * that row needs rebinding.
         */
        private val FEED_DIFF_CALLBACK = object : DiffUtil.ItemCallback<FeedItem>() {
            override fun areItemsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: FeedItem, newItem: FeedItem): Boolean {
                return oldItem == newItem
            }
        }
    }
}
