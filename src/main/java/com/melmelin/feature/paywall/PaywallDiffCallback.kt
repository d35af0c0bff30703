/*
 * Lets DiffUtil match benefits by title and mark a row changed only when the two Benefit objects
 * differ by equals; two benefits with the same title count as one item.
 */
package com.melmelin.feature.paywall

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.Benefit

class PaywallDiffCallback : DiffUtil.ItemCallback<Benefit>() {
    // A benefit is known by its title.
    override fun areItemsTheSame(oldItem: Benefit, newItem: Benefit): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: Benefit, newItem: Benefit): Boolean {
        return oldItem == newItem
    }
}
