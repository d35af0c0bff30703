/*
 * Shows the More screen's MoreItem rows in a RecyclerView, and ListAdapter diffs each submitted
 * list with MoreDiffCallback. getItemViewType turns each item's MoreViewType into an int constant.
 * onCreateViewHolder inflates the matching binding and holder for that int, and onBindViewHolder
 * picks the bind call by holder class. Option and upgrade rows get the listener as a
 * MoreClickListener. User header and journal rows cast it to MoreScreenClickListener, so when
 * those rows appear, the listener must implement that interface too, or binding throws
 * ClassCastException.
 */
package com.melmelin.feature.more.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhMoreFooterBinding
import com.melmelin.databinding.VhMoreHeaderBinding
import com.melmelin.databinding.VhMoreJournalBinding
import com.melmelin.databinding.VhMoreOptionBinding
import com.melmelin.databinding.VhMoreSeparatorBinding
import com.melmelin.databinding.VhUpgradeMoreOptionBinding
import com.melmelin.extension.clickWithDebounce

class MoreAdapter(private val listener: MoreClickListener) :
    ListAdapter<MoreItem, ViewHolder>(MoreDiffCallback()) {
    /**
     * These ints are the RecyclerView view types. Each must stay distinct, and getItemViewType and
     * onCreateViewHolder must map them the same way.
     */
    companion object {
        const val ITEM_USER_TYPE = 0
        const val ITEM_JOURNAL_TYPE = 1
        const val ITEM_UPGRADE_OPTION_TYPE = 2
        const val ITEM_OPTION_TYPE = 3
        const val ITEM_SEPARATOR_TYPE = 4
        const val ITEM_FOOTER_TYPE = 5
    }

    /**
     * Any int outside the six constants throws IllegalStateException. Since only getItemViewType
     * produces these ints, a new row kind needs a branch in both functions.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return when (viewType) {
            ITEM_USER_TYPE -> {
                MoreUserHeaderViewHolder(
                    VhMoreHeaderBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }
            ITEM_JOURNAL_TYPE -> {
                val binding = VhMoreJournalBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MoreJournalViewHolder(binding)
            }

            ITEM_UPGRADE_OPTION_TYPE -> {
                UpgradeMoreOptionViewHolder(
                    VhUpgradeMoreOptionBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ITEM_OPTION_TYPE -> {
                MoreOptionViewHolder(
                    VhMoreOptionBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ITEM_SEPARATOR_TYPE -> {
                val binding = VhMoreSeparatorBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                MoreSeparatorViewHolder(binding)
            }
            ITEM_FOOTER_TYPE -> {
                MoreFooterViewHolder(
                    VhMoreFooterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
            else -> throw IllegalStateException("Unknown view type")
        }
    }

    /**
     * This when has no else, so adding a MoreViewType value stops compilation until it is mapped
     * here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).viewType) {
            MoreViewType.User -> ITEM_USER_TYPE
            MoreViewType.Journal -> ITEM_JOURNAL_TYPE
            MoreViewType.Upgrade -> ITEM_UPGRADE_OPTION_TYPE
            MoreViewType.Option -> ITEM_OPTION_TYPE
            MoreViewType.Separator -> ITEM_SEPARATOR_TYPE
            MoreViewType.Footer -> ITEM_FOOTER_TYPE
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The footer's bind takes no item because its text does not depend on the row's data.
        when (holder) {
            is MoreUserHeaderViewHolder -> holder.bind(
                getItem(position),
                listener as MoreScreenClickListener
            )

            is MoreJournalViewHolder -> holder.bind(
                getItem(position),
                listener as MoreScreenClickListener
            )

            is UpgradeMoreOptionViewHolder -> holder.bind(getItem(position), listener)
            is MoreOptionViewHolder -> holder.bind(getItem(position), listener)
            is MoreSeparatorViewHolder -> holder.bind(getItem(position))
            is MoreFooterViewHolder -> holder.bind()
        }
    }

    inner class MoreUserHeaderViewHolder(private val binding: VhMoreHeaderBinding) :
        ViewHolder(binding.root) {
        fun bind(item: MoreItem, listener: MoreScreenClickListener) {
            // Glide loads item.url cropped to a circle and shows the adult profile drawable until
            // the image arrives.
            binding.moreHeaderProfile.let {
                Glide.with(it)
                    .load(item.url)
                    .circleCrop()
                    .placeholder(R.drawable.ic_profile_adult)
                    .into(it)
            }
            // Name and email are resolved against the view's context, so item text can come from
            // resources or literals through asString.
            binding.moreHeaderName.text = item.name.asString(binding.moreHeaderName.context)
            binding.moreHeaderEmail.text = item.email.asString(binding.moreHeaderEmail.context)
            // The click handler is set again on each bind, so a recycled holder calls the listener
            // passed for its current item.
            binding.root.clickWithDebounce {
                listener.userItemClicked()
            }
            // The alpha is set in both branches because holders are reused. Without the else, a
            // row that was once disabled would stay at half opacity after being rebound as
            // enabled.
            binding.root.isEnabled = item.isEnabled
            if (!item.isEnabled) {
                binding.root.alpha = 0.5f
            } else {
                binding.root.alpha = 1f
            }
        }
    }
}
