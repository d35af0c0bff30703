/*
 * Binds a sponsored article card into a feed row with two tap targets. The card body passes the
 * article to itemClicked, and the menu icon passes it to itemMenuClicked. Both listeners are set
 * once in init and read the article bound at tap time. bind stores the card and a UI model built
 * from it with the optional advertising id.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.ArticleCard
import com.melmelin.databinding.ItemFeedSponsoredArticleCardBinding
import com.melmelin.feed.ui.toUiModel

class SponsoredArticleViewHolder(
    private val binding: ItemFeedSponsoredArticleCardBinding,
    itemClicked: (FeedItem) -> Unit,
    itemMenuClicked: (FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (FeedItem) -> Unit,
            feedItemMenu: (FeedItem) -> Unit
        ): SponsoredArticleViewHolder {
            val binding =
                ItemFeedSponsoredArticleCardBinding.inflate(inflater, parent, false)
            return SponsoredArticleViewHolder(binding, itemClicked, feedItemMenu)
        }
    }

    /**
     * Does nothing when tapped before the first bind, since articleCard is still null then.
     */
    private val articleClickListener: View.OnClickListener = View.OnClickListener {
        binding.articleCard?.let { feedItem ->
            itemClicked(feedItem)
        }
    }

    init {
        binding.constraintLayout.setOnClickListener(
            articleClickListener
        )

        binding.imgMenu.setOnClickListener {
            binding.articleCard?.let { feedItem ->
                itemMenuClicked(feedItem)
            }
        }
    }

    fun bind(item: ArticleCard?, advertisingId: String? = null) {
        // A null card leaves the previous binding untouched; advertisingId defaults to null when
        // the caller has none.
        item?.let { articleCard ->
            binding.avatarImage.clipToOutlineSupport()
            binding.constraintLayout.clipToOutlineSupport()
            binding.articleCard = articleCard
            binding.uiModel = articleCard.toUiModel(advertisingId)
        }
    }
}
