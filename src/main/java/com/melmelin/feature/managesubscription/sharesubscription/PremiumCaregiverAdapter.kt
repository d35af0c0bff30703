/*
 * Shows a read-only list of caregivers under a header in a RecyclerView, with no footer and no
 * selection. updateList replaces the rows. Position 0 is always the header, and every other
 * position maps to the caregiver one index lower.
 */
package com.melmelin.feature.managesubscription.sharesubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.ItemHeaderBinding
import com.melmelin.databinding.ItemPremiumCaregiverBinding
import com.melmelin.domain.model.Caregivers

class PremiumCaregiverAdapter(
    private val headerTitle: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds caregiver rows only; the header is not stored here.
     */
    private val caregivers = mutableListOf<Caregivers>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // header
            0 -> {
                val binding = ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }

            // caregiver
            1 -> {
                val binding = ItemPremiumCaregiverBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                PremiumViewHolder(binding)
            }

            else -> throw IllegalStateException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> (holder as HeaderViewHolder).displayHeader(headerTitle)
            1 -> {
                // With two caregivers, positions 1 and 2 read indices 0 and 1.
                val displayItem = caregivers[position - 1]
                (holder as PremiumViewHolder).displayData(displayItem)
            }
        }
    }

    override fun getItemCount(): Int {
        // One extra slot for the header, so an empty list still shows the header on its own.
        return caregivers.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            // View type 0 is the header and 1 is a caregiver row, matching the literals used in
            // onCreateViewHolder and onBindViewHolder.
            0 -> 0
            else -> 1
        }
    }

    fun updateList(newList: List<Caregivers>) {
        // Copies the new items into the adapter's own list and redraws all rows without computing
        // any difference.
        caregivers.clear()
        caregivers.addAll(newList)
        notifyDataSetChanged()
    }

    inner class PremiumViewHolder(private val binding: ItemPremiumCaregiverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun displayData(item: Caregivers) {
            // Loads the medium avatar circle-cropped, showing the adult profile drawable while it
            // loads or when the avatar URL is null.
            Glide.with(binding.root.context).load(item.user.avatars?.medium)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_adult)
                .into(binding.ipcAvatarIv)
            binding.ipcNameTv.text =
                "${item.user.firstName} ${item.user.lastName}"
            binding.ipcEmailTv.text = item.user.emailAddress
        }
    }
}
