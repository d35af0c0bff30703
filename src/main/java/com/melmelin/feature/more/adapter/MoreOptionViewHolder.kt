/*
 * Binds a generic option row. The Feedback option gets a tinted icon, arrow and text on a sunshine
 * background, and every other option gets the layout's own styling back. Then it sets the icon,
 * the debounced click that passes the whole item, the name, the enabled state with dimming, a
 * tooltip for one journal settings option, and the divider.
 */
package com.melmelin.feature.more.adapter

import android.graphics.Color
import android.graphics.PorterDuff
import androidx.appcompat.widget.TooltipCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.color.MaterialColors
import com.melmelin.R
import com.melmelin.databinding.VhMoreOptionBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot

class MoreOptionViewHolder(private val binding: VhMoreOptionBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The layout's text colours and background state are saved once, when the holder is built, so
     * bind can restore them after a Feedback row has restyled this holder.
     */
    private val defaultNameColors = binding.moreOptionName.textColors
    private val defaultBackgroundState = binding.root.background?.constantState

    fun bind(item: MoreItem, listener: MoreClickListener) {
        binding.moreOptionImage.goneIfNot(item.icon != null)
        // Each colour lookup falls back to Color.BLACK if the theme lacks
        // textColorSecondaryInverse, and MULTIPLY scales the drawable's pixels by that colour.
        if (item.optionType == MoreScreenOptionType.Feedback) {
            binding.moreOptionImage.setColorFilter(
                MaterialColors.getColor(
                    binding.root.context,
                    R.attr.textColorSecondaryInverse,
                    Color.BLACK
                ), PorterDuff.Mode.MULTIPLY
            )
            binding.moreOptionArrowImage.setColorFilter(
                MaterialColors.getColor(
                    binding.root.context,
                    R.attr.textColorSecondaryInverse,
                    Color.BLACK
                ), PorterDuff.Mode.MULTIPLY
            )
            binding.moreOptionName.setTextColor(
                MaterialColors.getColor(
                    binding.root.context,
                    R.attr.textColorSecondaryInverse,
                    Color.BLACK
                )
            )
            binding.root.setBackgroundColor(
                ContextCompat.getColor(
                    binding.root.context,
                    R.color.sunshine
                )
            )
        } else {
            // This undoes every Feedback change. newDrawable makes a fresh background from the
            // saved state, so the drawable is not shared with other rows, and a null saved state
            // leaves no background.
            binding.moreOptionImage.clearColorFilter()
            binding.moreOptionArrowImage.clearColorFilter()
            binding.moreOptionName.setTextColor(defaultNameColors)
            binding.root.background = defaultBackgroundState?.newDrawable(binding.root.resources)
        }
        // With no icon the image view is already gone, so any old drawable left from reuse stays
        // hidden.
        item.icon?.let {
            binding.moreOptionImage.setImageResource(it)
        }
        binding.root.clickWithDebounce {
            listener.optionItemClicked(item)
        }
        binding.moreOptionName.text = item.name.asString(binding.moreOptionName.context)

        binding.root.isEnabled = item.isEnabled

        // A disabled row keeps its layout but drops to half opacity, and the root no longer takes
        // presses.
        if (!item.isEnabled) {
            binding.moreOptionName.alpha = 0.5f
            binding.moreOptionImage.alpha = 0.5f
            binding.moreOptionArrowImage.alpha = 0.5f
        } else {
            binding.moreOptionName.alpha = 1f
            binding.moreOptionImage.alpha = 1f
            binding.moreOptionArrowImage.alpha = 1f
        }

        // The tooltip is cleared for every other option because a reused holder would keep it.
        if (item.optionType == JournalSettingsOptionType.FamilyAndFriends) {
            TooltipCompat.setTooltipText(
                binding.moreOptionImage,
                "Invite your family and friends and start sharing memories with them."
            )
        } else {
            TooltipCompat.setTooltipText(binding.moreOptionImage, null)
        }
        binding.bottomDivider.goneIfNot(item.showDivider)
    }
}
