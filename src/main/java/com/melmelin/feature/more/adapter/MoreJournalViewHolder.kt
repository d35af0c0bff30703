/*
 * Binds one journal row: it shows an active badge for the current journal, an owner or following
 * label, the name, and a debounced click that reports the journal's id.
 */
package com.melmelin.feature.more.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.R
import com.melmelin.databinding.VhMoreJournalBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot

class MoreJournalViewHolder(private val binding: VhMoreJournalBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(item: MoreItem, listener: MoreScreenClickListener) {

        // Both branches set visibility because recycled holders would otherwise keep the badge
        // from an earlier row.
        if (item.isCurrent == true) {
            binding.moreActiveJournalLabel.visibility = View.VISIBLE
            binding.moreJournalLabelDivider.visibility = View.VISIBLE
        } else {
            binding.moreActiveJournalLabel.visibility = View.GONE
            binding.moreJournalLabelDivider.visibility = View.GONE
        }

        // A null isPrimary falls to the else branch, so it shows the following label just as false
        // does.
        if (item.isPrimary == true) {
            binding.moreOwnerJournalLabel.text = binding.root.context.getString(R.string.owner)
        } else {
            binding.moreOwnerJournalLabel.text = binding.root.context.getString(R.string.following)
        }

        binding.moreJournalName.text = item.name.asString(binding.moreJournalName.context)

        // The click handler is attached only when journalId is set, and the lambda's it is that
        // id.
        item.journalId?.let {
            binding.root.clickWithDebounce {
                listener.journalItemClicked(it)
            }
        }

        // showDivider is a var on MoreItem, so the list builder can switch it on after the item is
        // created.
        binding.bottomDivider.goneIfNot(item.showDivider)
        binding.root.isEnabled = item.isEnabled
    }
}
