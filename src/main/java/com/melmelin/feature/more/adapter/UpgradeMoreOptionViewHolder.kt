/*
 * Binds the upgrade card row. When the item's resolved name equals the manage subscription title,
 * it swaps in that title, the plus plan description, the item's icon and theme colours. Otherwise
 * it puts back the layout defaults it saved when the holder was built. Either way a debounced
 * click sends the item to the listener.
 */
package com.melmelin.feature.more.adapter

import android.content.res.ColorStateList
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.R
import com.melmelin.databinding.VhUpgradeMoreOptionBinding
import com.melmelin.extension.clickWithDebounce

class UpgradeMoreOptionViewHolder(private val binding: VhUpgradeMoreOptionBinding) : RecyclerView.ViewHolder(binding.root) {
    /**
     * These defaults are taken from the inflated layout before any bind, so the else branch can
     * undo the manage subscription restyle on a reused holder.
     */
    private val defaultTitleText = binding.upgradePlanTv.text
    private val defaultTitleColors = binding.upgradePlanTv.textColors
    private val defaultDescriptionText = binding.planDescriptionTv.text
    private val defaultDescriptionColors = binding.planDescriptionTv.textColors
    private val defaultIcon = binding.moreOptionImage.drawable
    private val defaultBackgroundState = binding.moreOptionCl.background?.constantState
    private val defaultArrowTint = binding.moreOptionArrowImage.imageTintList

    fun bind(item: MoreItem, listener: MoreClickListener) {

        // Restyle only the "manage subscription" entry
        if (item.name.asString(itemView.context) == itemView.resources.getString(R.string.more_manage_subscription_item_title)) {
            // One TypedValue is reused for every resolveAttribute call, and each call overwrites
            // data, so each colour is applied just after it is resolved.
            val typedValue = TypedValue()
            itemView.context.theme.resolveAttribute(R.attr.rebrandDefaultTextColor, typedValue, true)
            binding.upgradePlanTv.text = item.name.asString(itemView.context)
            binding.upgradePlanTv.setTextColor(typedValue.data)

            binding.planDescriptionTv.text = itemView.resources.getString(R.string.melmelin_plus_title)
            itemView.context.theme.resolveAttribute(R.attr.gooseGreyBeanColor, typedValue, true)
            binding.planDescriptionTv.setTextColor(typedValue.data)

            // If the item has no icon, the ic_menu_tbplus drawable is shown instead.
            binding.moreOptionImage.setImageDrawable(
                itemView.resources.getDrawable(item.icon ?: R.drawable.ic_menu_tbplus, null)
            )
            itemView.context.theme.resolveAttribute(R.attr.cardBackground, typedValue, true)
            binding.moreOptionCl.setBackgroundColor(typedValue.data)

            itemView.context.theme.resolveAttribute(R.attr.blackLightGreyBeanColor, typedValue, true)
            binding.moreOptionArrowImage.imageTintList = ColorStateList.valueOf(typedValue.data)
        } else {
            // Any name other than the manage subscription title, including a blank one, gets the
            // default layout here.
            binding.upgradePlanTv.text = defaultTitleText
            binding.upgradePlanTv.setTextColor(defaultTitleColors)
            binding.planDescriptionTv.text = defaultDescriptionText
            binding.planDescriptionTv.setTextColor(defaultDescriptionColors)
            binding.moreOptionImage.setImageDrawable(defaultIcon)
            // newDrawable gives this view its own background instance from the saved state, and a
            // null state clears the background.
            binding.moreOptionCl.background = defaultBackgroundState?.newDrawable()
            binding.moreOptionArrowImage.imageTintList = defaultArrowTint
        }

        // The click is attached on every bind, whichever branch ran.
        binding.root.clickWithDebounce {
            listener.optionItemClicked(item)
        }
    }
}
