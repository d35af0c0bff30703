/*
 * Shows subscription benefits in a RecyclerView, one row per Benefit, with its title and the check
 * icon drawn left of the text. Lists given to submitList are diffed with PaywallDiffCallback.
 * onCreateViewHolder inflates a row binding, and onBindViewHolder hands the item at that position
 * to the holder's bind.
 */
package com.melmelin.feature.paywall

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.ItemSubscriptionBenefitTitleBinding
import com.melmelin.domain.model.Benefit

class PaywallAdapter(
    @DrawableRes
    private val checkIconId: Int,
) : ListAdapter<Benefit, PaywallAdapter.PaywallBenefitViewHolder>(PaywallDiffCallback()) {

    /**
     * The holder is inner so that bind can read the adapter's checkIconId.
     */
    inner class PaywallBenefitViewHolder(private val binding: ItemSubscriptionBenefitTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Benefit) {
            binding.benefitTitle.text = item.title
            binding.benefitTitle.setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(itemView.context, checkIconId),
                null,
                null,
                null
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaywallBenefitViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = ItemSubscriptionBenefitTitleBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PaywallBenefitViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: PaywallBenefitViewHolder, position: Int) {
        holder.bind(currentList[position])
    }
}
