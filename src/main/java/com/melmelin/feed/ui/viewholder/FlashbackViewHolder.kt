/*
 * Binds a flashback card into a feed row and loads its thumbnail through Picasso into a Target
 * that writes the bitmap into the image view. A web URL is served from Picasso's caches only. Any
 * other value is treated as a local file path and loaded only when that file exists. Each load
 * first cancels the previous one for the same Target, so a recycled row does not receive an older
 * card's image.
 */
package com.melmelin.feed.ui.viewholder

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.melmelin.R
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.binding.smallEntryUrl
import com.melmelin.common.feedmodel.FeedItem
import com.melmelin.common.feedmodel.card.FlashbackCard
import com.melmelin.databinding.ItemFeedFlashbackCardBinding
import com.melmelin.helpers.CacheKey
import java.io.File

class FlashbackViewHolder(
    private val binding: ItemFeedFlashbackCardBinding,
    itemClicked: (FeedItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            itemClicked: (FeedItem) -> Unit
        ): FlashbackViewHolder {
            val binding = ItemFeedFlashbackCardBinding.inflate(inflater, parent, false)
            return FlashbackViewHolder(binding, itemClicked)
        }
    }

    /**
     * Kept as a field because Picasso holds Targets weakly, so this reference keeps the Target
     * alive until its load ends. cancelRequest also matches this same instance.
     */
    private val flashbackImageTarget = object : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
            binding.image.setImageBitmap(bitmap)
        }

        override fun onBitmapFailed(errorDrawable: Drawable?) {}
        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {}
    }

    init {
        binding.root.setOnClickListener {
            // Reads the card bound at click time, so the one listener set here serves every later
            // bind; before the first bind a tap passes nothing on.
            binding.flashback?.let { click ->
                itemClicked(click)
            }
        }
    }

    fun bind(item: FlashbackCard?) {
        binding.image.clipToOutlineSupport()

        // A null card skips everything below, leaving the previous card's binding and image in
        // place.
        item?.let {
            binding.flashback = item
            with(it.dynamicParams()) {
                binding.image.smallEntryUrl(this?.thumbnailUrl)
                loadFlashbackImage(this?.thumbnailUrl)
            }
        }
    }

    private fun loadFlashbackImage(url: String?) {
        Picasso.with(binding.image.context).cancelRequest(flashbackImageTarget)
        // A null or blank URL stops after the cancel, so the image view keeps whatever it last
        // showed.
        if (!url.isNullOrBlank()) {
            val placeHolder =
                ColorDrawable(
                    ContextCompat.getColor(
                        binding.image.context,
                        R.color.placeHolder
                    )
                )
            if (CacheKey.isWebFile(url)) {
                // OFFLINE lets Picasso answer only from its caches, never the network. RGB_565
                // uses 2 bytes per pixel and no alpha, so a 1000x1000 thumbnail decodes to about 2
                // MB instead of 4 MB.
                Picasso.with(binding.image.context)
                    .load(url)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .placeholder(placeHolder)
                    .config(Bitmap.Config.RGB_565)
                    .into(flashbackImageTarget)
            } else {
                val file = File(url)
                // A path to a missing file starts no load, so the image view keeps its previous
                // bitmap.
                if (file.exists()) {
                    Picasso.with(binding.image.context)
                        .load(file)
                        .config(Bitmap.Config.RGB_565)
                        .placeholder(placeHolder)
                        .error(android.R.drawable.stat_notify_error)
                        .into(flashbackImageTarget)
                }
            }
        }
    }
}
