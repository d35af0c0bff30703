/*
 * Shows an article card in a RecyclerView feed and passes taps on the card body and on its menu
 * icon to two callbacks supplied by the caller. create inflates the layout and builds the holder.
 * bind then stores the card in the binding, and both click listeners read it from there when a tap
 * happens.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.ArticleCard
import com.melmelin.databinding.ItemFeedArticleCardBinding
import com.melmelin.feed.ui.toUiModel

class ArticleViewHolder(
    private val binding: ItemFeedArticleCardBinding,
    itemClicked: (FeedItem) -> Unit,
    itemMenuClicked: (FeedItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Reads the card when the tap happens rather than capturing it, so one listener serves every
     * card rebound into this holder; before any bind, taps do nothing.
     */
    private val articleClickListener = View.OnClickListener {
        binding.articleCard?.let { itemClicked(it) }
    }

    init {
        binding.constraintLayout.setOnClickListener(articleClickListener)
        binding.imgMenu.setOnClickListener {
            binding.articleCard?.let { itemMenuClicked(it) }
        }
    }

    fun bind(
        item: ArticleCard?,
        advertisingId: String? = null
    ) {
        // A null item leaves the previously bound card and UI model in place.
        item ?: return
        binding.constraintLayout.clipToOutlineSupport()
        binding.imgArticle.clipToOutlineSupport()
        binding.articleCard = item
        binding.uiModel = item.toUiModel(advertisingId)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (FeedItem) -> Unit,
            feedItemMenu: (FeedItem) -> Unit
        ): ArticleViewHolder {
            val binding = ItemFeedArticleCardBinding.inflate(inflater, parent, false)
            return ArticleViewHolder(binding, itemClicked, feedItemMenu)
        }
    }
}
