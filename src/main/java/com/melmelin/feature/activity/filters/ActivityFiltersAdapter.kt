/*
 * Lists journals, each with a radio group choosing how much of its activity to show. bind first
 * checks the button matching the item's stored selection and then installs a change listener. A
 * user change reports a copy of the item carrying the new selection. The adapter does not alter
 * its own list, so a change persists on screen only once the caller submits an updated list.
 */
package com.melmelin.feature.activity.filters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.VhActivityFiltersBinding
import com.melmelin.domain.enums.JournalActivityPref
import com.melmelin.domain.model.ActivityFilterItem

class ActivityFiltersAdapter(private val listener: (ActivityFilterItem) -> Unit) :
    ListAdapter<ActivityFilterItem, ActivityFiltersAdapter.ActivityFiltersViewHolder>(ActivityFilterDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivityFiltersViewHolder =
        ActivityFiltersViewHolder(
            VhActivityFiltersBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ActivityFiltersViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ActivityFiltersViewHolder(private val binding: VhActivityFiltersBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ActivityFilterItem) {
            // The old listener is removed before isChecked is set from the item, so restoring a
            // recycled row's state does not report a change for the previous item.
            binding.filterOptions.setOnCheckedChangeListener(null)
            when (item.selection) {
                JournalActivityPref.SHOW_ALL -> binding.allActivitiesButton.isChecked = true
                JournalActivityPref.SHOW_MOMENTS -> binding.onlyMomentsButton.isChecked = true
                JournalActivityPref.SHOW_NONE -> binding.noneButton.isChecked = true
                else -> Unit
            }

            binding.journalName.text = item.name
            // Installed only after the stored selection is applied, so just user changes reach it.
            binding.filterOptions.setOnCheckedChangeListener { _, checkedId ->
                val newSelection = when (checkedId) {
                    binding.allActivitiesButton.id -> {
                        JournalActivityPref.SHOW_ALL
                    }
                    binding.onlyMomentsButton.id -> {
                        JournalActivityPref.SHOW_MOMENTS
                    }
                    binding.noneButton.id -> {
                        JournalActivityPref.SHOW_NONE
                    }
                    else -> JournalActivityPref.SHOW_ALL
                }
                // An unrecognised checkedId, such as -1 when the group has no checked button, is
                // reported as SHOW_ALL.
                listener(item.copy(selection = newSelection))
            }
        }
    }
}
