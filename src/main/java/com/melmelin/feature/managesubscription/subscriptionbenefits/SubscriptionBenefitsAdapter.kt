/*
 * Keeps its own list of benefits and binds each row's title from that list. updateList replaces
 * the whole list and redraws every row, including when the new list is empty.
 */
package com.melmelin.feature.managesubscription.subscriptionbenefits

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.ItemSubscriptionBenefitBinding
import com.melmelin.domain.model.Benefit

/**
 * One row per benefit, showing its title.
 */
class SubscriptionBenefitsAdapter :
    RecyclerView.Adapter<SubscriptionBenefitsAdapter.BenefitViewHolder>() {

    private val benefits = ArrayList<Benefit>()

    /**
     * Copies the items into the adapter's own list rather than keeping newList, so later changes
     * to the caller's list do not reach the adapter until the next call.
     */
    fun updateList(newList: List<Benefit>) {
        benefits.clear()
        benefits.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BenefitViewHolder(
        ItemSubscriptionBenefitBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun getItemCount() = benefits.size

    override fun onBindViewHolder(holder: BenefitViewHolder, position: Int) {
        holder.bind(benefits[position])
    }

    class BenefitViewHolder(private val binding: ItemSubscriptionBenefitBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Benefit) {
            binding.isbTitleTv.text = item.title
        }
    }
}
