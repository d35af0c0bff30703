/*
 * Shows a header, one checkable row per caregiver and an add-member footer in a RecyclerView,
 * where checking a row deselects the others. The selection lives in each Caregivers item's
 * isSelected flag. The row listeners write that flag and getSelectedCaregiver reads it back.
 * Callers supply data through updateList and learn about footer taps through the addMemberClicked
 * callback.
 */
package com.melmelin.feature.managesubscription.sharesubscription

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.ItemAddCaregiverBinding
import com.melmelin.databinding.ItemHeaderBinding
import com.melmelin.databinding.ItemPickCaregiverBinding
import com.melmelin.domain.model.Caregivers
import com.melmelin.extension.clickWithDebounce

class CaregiverAdapter(
    private val headerTitle: String,
    val addMemberClicked: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_CAREGIVER = 1
        const val VIEW_TYPE_FOOTER = 2
    }

    /**
     * Holds only the caregiver rows, so adapter positions are offset by one to make room for the
     * header.
     */
    private val caregivers = mutableListOf<Caregivers>()
    /**
     * Turns false the first time position 1 is bound as a caregiver, so the automatic selection
     * happens once per adapter, even across later updateList calls.
     */
    private var isInitialSelection = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_HEADER -> {
                val binding = ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                HeaderViewHolder(binding)
            }
            VIEW_TYPE_FOOTER -> {
                val binding = ItemAddCaregiverBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CaregiverAddViewHolder(binding)
            }
            VIEW_TYPE_CAREGIVER -> {
                val binding = ItemPickCaregiverBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                CaregiverViewHolder(binding)
            }
            else -> throw IllegalStateException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            VIEW_TYPE_HEADER -> (holder as HeaderViewHolder).displayHeader(headerTitle)
            VIEW_TYPE_FOOTER -> (holder as CaregiverAddViewHolder).bind()
            VIEW_TYPE_CAREGIVER -> {
                // Subtracts one for the header: with three caregivers, positions 1 to 3 read
                // indices 0 to 2.
                val displayItem = caregivers[position - 1]
                (holder as CaregiverViewHolder).displayData(displayItem)
            }
        }
    }

    override fun getItemCount(): Int {
        // Header plus footer: an empty list still yields 2 items, and three caregivers yield 5.
        return caregivers.size + 2
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            // Matched before the else branch, so with an empty list position 1 is the footer
            // rather than a caregiver.
            caregivers.size + 1 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_CAREGIVER
        }
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    fun updateList(newList: List<Caregivers>) {
        // Copies newList's elements into the adapter's own list, but the Caregivers objects
        // themselves are shared, so selection flags set here are written into the caller's items.
        caregivers.clear()
        caregivers.addAll(newList)
        notifyDataSetChanged()
    }

    fun clearPreviousSelection(item: Caregivers) {
        // Does nothing unless item is already selected; other entries are compared with !=, so any
        // entry equal to item keeps its flag.
        if (item.isSelected) {
            caregivers.forEach {
                if (item != it) {
                    it.isSelected = false
                }
            }
        }
    }

    fun getSelectedCaregiver(): Caregivers? {
        // Returns the first selected caregiver, or null if none is selected.
        return caregivers.find { it.isSelected }
    }

    inner class CaregiverViewHolder(private val binding: ItemPickCaregiverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun displayData(item: Caregivers) {
            Glide.with(binding.root.context).load(item.user.avatars?.medium)
                .circleCrop()
                .placeholder(R.drawable.ic_profile_adult)
                .into(binding.ipcAvatarIv)
            binding.ipcNameTv.text =
                "${item.user.firstName} ${item.user.lastName}"
            binding.ipcEmailTv.text = item.user.emailAddress

            // Selecting default first contact
            if (bindingAdapterPosition == 1 && isInitialSelection) {
                item.isSelected = true
                binding.ipcCheckBox.isChecked = true
                isInitialSelection = false
            }

            // Removes the listener left by an item previously bound to this recycled view, so
            // setting isChecked below does not fire it.
            binding.ipcCheckBox.setOnCheckedChangeListener(null)
            binding.ipcCheckBox.isChecked = item.isSelected

            // Set the new listener
            binding.ipcCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
                if (item.isSelected)
                    buttonView.toggle() // Prevent unselecting the item
                else if (isChecked) {
                    // The flag must be set before clearPreviousSelection, which only acts on an
                    // item that is already selected.
                    item.isSelected = true
                    clearPreviousSelection(item)
                    // Rebinds all rows so that the checkboxes of deselected caregivers are redrawn
                    // unchecked.
                    notifyDataSetChanged()
                }
            }
        }
    }

    inner class CaregiverAddViewHolder(private val binding: ItemAddCaregiverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind() {
            // Taps on the add icon are forwarded to the callback given to the constructor.
            binding.ipcAddIv.clickWithDebounce {
                addMemberClicked()
            }
        }
    }
}
