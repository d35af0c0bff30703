/*
 * Shows a first-child card whose body and start-tracking button both send the bound card to one
 * callback. bind stores the card in the binding and then sets the child image from that stored
 * card, so the card must be assigned before the image is set.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.R
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.binding.avatarUrl
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.FirstChildCard
import com.melmelin.databinding.ItemFeedFirstChildCardBinding

class FirstChildViewHolder(
    private val binding: ItemFeedFirstChildCardBinding,
    itemClicked: (item: FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {


    private val clickListener = View.OnClickListener {
        binding.firstChildCard?.let { itemClicked(it) }
    }

    init {
        binding.root.setOnClickListener(clickListener)
        binding.btnStartTracking.setOnClickListener(clickListener)
    }

    fun bind(item: FirstChildCard?) {
        // Clipping runs before the null check, so the button is clipped even when no item is
        // given.
        binding.btnStartTracking.clipToOutlineSupport()
        item ?: return
        binding.firstChildCard = item
        setChildImage()
    }

    private fun setChildImage() {
        // A null card, null params or a null, empty or whitespace-only thumbnail URL falls back to
        // the ic_profile_child drawable. Any other URL is loaded through avatarUrl.
        val imageUrl = binding.firstChildCard?.dynamicParams()?.thumbnailUrl
        if (imageUrl.isNullOrBlank()) binding.imgFirstChild.setImageResource(R.drawable.ic_profile_child)
        else binding.imgFirstChild.avatarUrl(imageUrl)
    }

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (item: FeedItem) -> Unit,
        ): FirstChildViewHolder {
            val binding = ItemFeedFirstChildCardBinding.inflate(inflater, parent, false)
            return FirstChildViewHolder(binding, itemClicked)
        }
    }
}
