/*
 * Renders a feed of activity entries in a RecyclerView. ListAdapter diffs each submitted list with
 * ActivityDiffCallback, onCreateViewHolder inflates one row layout, and onBindViewHolder hands the
 * item at that position to the holder's bind. bind picks one of three presentations from the
 * item's type: limit notice, last-month review or ordinary post. Taps are forwarded to the
 * listener given to the constructor as the bound item.
 */
package com.melmelin.feature.activity.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.data.database.enumDatabaseTypes.ActivityType
import com.melmelin.databinding.VhActivityBinding
import com.melmelin.domain.model.ActivityItem
import com.melmelin.extension.getLastMonthValue
import com.melmelin.extension.getElapsedTimeString
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot
import androidx.core.text.HtmlCompat
import java.time.Month

class ActivityAdapter(private val listener: (ActivityItem) -> Unit
) : ListAdapter<ActivityItem, ActivityAdapter.ActivityViewHolder>(ActivityDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityViewHolder =
        ActivityViewHolder(
            VhActivityBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ActivityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ActivityViewHolder(private val binding: VhActivityBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Holders are recycled across item types, so every branch sets the visibility of both
         * containers itself; a row that last showed a last-month review would otherwise keep that
         * layout for a post.
         */
        fun bind(item: ActivityItem) {
            binding.activityDate.text = item.postDate.getElapsedTimeString()
            // Reset on every bind because the LAST_MONTH branch changes the divider through
            // goneIfNot, and a reused holder would otherwise carry that state into other rows.
            binding.bottomDivider.isVisible = true
            when (item.type) {
                ActivityType.LIMIT -> {
                    binding.activityContainer.isVisible = true
                    binding.activityLastMonthContainer.isVisible = false
                    Glide.with(binding.root.context)
                        .load(R.drawable.ic_limit_lock)
                        .circleCrop()
                        .into(binding.activityUserImage)
                    binding.activityJournalName.text =
                        itemView.resources.getString(R.string.account)
                    binding.activityMessage.text =
                        itemView.resources.getString(R.string.activity_limit_hit_notification_message)
                }
                ActivityType.LAST_MONTH -> {
                    binding.activityContainer.isVisible = false
                    binding.activityLastMonthContainer.isVisible = true
                    // Month enum name in title case, e.g. "January"
                    val monthName = Month.of(getLastMonthValue(item.postDate))
                        .name.lowercase().replaceFirstChar { it.uppercase() }
                    // Month.of accepts only 1 to 12 and throws outside that range; a value of 3
                    // gives MARCH, which becomes "March" and fills the month_review format
                    // argument.
                    binding.sayonaraMonthTv.text =
                        itemView.resources.getString(R.string.month_review, monthName)
                    // Both this button and the whole row (set below) call the listener with the
                    // same item, so either tap reports the review.
                    binding.lastMonthCheckBtn.clickWithDebounce { listener(item) }
                    binding.bottomDivider.goneIfNot(false)
                }
                else -> {
                    binding.activityContainer.isVisible = true
                    binding.activityLastMonthContainer.isVisible = false
                    binding.activityUserImage.apply {
                        Glide.with(this)
                            .load(item.postAvatar)
                            .circleCrop()
                            .placeholder(R.drawable.ic_profile_adult)
                            .into(this)
                    }
                    binding.activityMomentImage.apply {
                        Glide.with(this)
                            .load(item.postImage)
                            .centerCrop()
                            .into(this)
                    }
                    // postText is resolved against the view's context and parsed as legacy-mode
                    // HTML, so markup in the text is shown as styling rather than as literal tags.
                    binding.activityMessage.text =
                        HtmlCompat.fromHtml(item.postText.asString(binding.activityMessage.context), HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.activityJournalName.text = item.journalTitle
                }
            }
            // Replaced on every bind so a recycled row reports the item it currently shows.
            binding.root.clickWithDebounce { listener(item) }
        }
    }
}
