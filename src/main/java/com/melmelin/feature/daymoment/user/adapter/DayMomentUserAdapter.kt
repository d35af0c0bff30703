/*
 * Shows followers as RecyclerView rows, each with a round avatar and a first name. Each list
 * submitted to the adapter is diffed with DayMomentUserDiffCallback, so only changed rows rebind.
 * A holder inflates its row binding once, and bind fills it for whichever follower the row shows.
 */
package com.melmelin.feature.daymoment.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhDayMomentUserItemBinding
import com.melmelin.domain.model.Follower

class DayMomentUserAdapter : ListAdapter<Follower, DayMomentUserAdapter.DayMomentUserViewHolder>(DayMomentUserDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayMomentUserViewHolder {
        return DayMomentUserViewHolder(
            VhDayMomentUserItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: DayMomentUserViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class DayMomentUserViewHolder(
        private val binding: VhDayMomentUserItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(follower: Follower) {
            binding.run {
                // A null avatar or medium URL gives Glide a null model, and the placeholder is
                // shown. Because the request targets this view, loading into it again when the row
                // is recycled replaces the earlier load.
                Glide.with(userImage)
                    .load(follower.avatar?.medium)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_adult)
                    .into(userImage)

                userName.text = follower.firstName
            }
        }
    }
}
