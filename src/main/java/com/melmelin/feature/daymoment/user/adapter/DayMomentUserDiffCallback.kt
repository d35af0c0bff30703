/*
 * Matches rows by followerUserId and rebinds a matched row only when equals reports that the
 * follower changed.
 */
package com.melmelin.feature.daymoment.user.adapter

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.Follower

class DayMomentUserDiffCallback : DiffUtil.ItemCallback<Follower>() {
    override fun areItemsTheSame(oldItem: Follower, newItem: Follower) =
        oldItem.followerUserId == newItem.followerUserId

    override fun areContentsTheSame(oldItem: Follower, newItem: Follower) =
        oldItem == newItem
}
