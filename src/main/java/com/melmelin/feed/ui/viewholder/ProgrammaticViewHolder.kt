/*
 * Hosts a prebuilt ad view inside a frame in a feed row. bind empties the frame, then moves the
 * given ad view into it, so after bind the frame holds just that one ad.
 */
package com.melmelin.feed.ui.viewholder

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.ads.doubleclick.PublisherAdView
import com.melmelin.R
import com.melmelin.databinding.ItemFeedProgrammaticCardBinding
import com.melmelin.util.removeFromParent

class ProgrammaticViewHolder(
    private val binding: ItemFeedProgrammaticCardBinding
) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup): ProgrammaticViewHolder {
            val binding = ItemFeedProgrammaticCardBinding.inflate(inflater, parent, false)
            return ProgrammaticViewHolder(binding)
        }
    }

    private val boldTypeface: Typeface?
    private val boldColor: Int

    init {
        boldTypeface =
            ResourcesCompat.getFont(binding.root.context, R.font.houschka_rounded_extra_bold)
        boldColor = ResourcesCompat.getColor(
            binding.root.context.resources,
            R.color.familyPremiumTextColor,
            null
        )
    }

    fun bind(adView: PublisherAdView) {
        // Clearing first keeps a recycled holder from showing its previous ad beside the new one.
        removeViews()
        // addView throws IllegalStateException for a view that still has a parent, so this runs
        // before the ad is added to the frame.
        adView.removeFromParent()
        // Add the banner ad to the ad frame.
        binding.adFrame.addView(adView)
    }

    // Prevent duplicate ads in the recycled view holder
    fun removeViews() {
        // The child-count check skips removeAllViews when the frame is already empty.
        if (binding.adFrame.childCount > 0) {
            binding.adFrame.removeAllViews()
        }
    }
}
