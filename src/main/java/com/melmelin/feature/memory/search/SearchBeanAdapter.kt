/*
 * Shows a list of beans as selectable circular avatars with names, working with a SelectionTracker
 * keyed by bean id. Rows are bound from the submitted list, and each row reads its selection state
 * from the tracker at bind time and shows it as a border. ViewHolder.getItemDetails gives the
 * selection library each row's position and key. Stable ids tie those keys to the adapter's item
 * ids.
 */
package com.melmelin.feature.memory.search

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhSelectableBeanItemBinding
import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.BeanType
import com.melmelin.extension.goneIfNot

class SearchBeanAdapter : ListAdapter<Bean, SearchBeanAdapter.ViewHolder>(BeanDiffCallback()) {


    companion object {
        private const val CHILD = 0
        private const val PET = 1
        private const val ADDBEAN = 2
    }

    /**
     * Assign this before selection can show; while it is null, every row binds as unselected. Its
     * keys are bean ids, the same values getItemId returns.
     */
    var selectionTracker: SelectionTracker<Long>? = null

    init {
        // Stable ids let RecyclerView and the selection library follow a bean by its id rather
        // than by its position across list updates.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhSelectableBeanItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    /**
     * Gives each bean type its own view type code, though onCreateViewHolder inflates the same
     * layout for all of them.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position).beanType) {
            BeanType.CHILD -> CHILD
            BeanType.PET -> PET
            BeanType.ADDBEAN -> ADDBEAN
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bean = getItem(position)
        holder.bind(
            bean,
            selectionTracker?.isSelected(getItem(position).id) ?: false
        )
    }

    /**
     * Turns selected keys back into beans from the current list, in list order, and skips ids that
     * are not present; each item is checked against the ids list one by one.
     */
    fun getItemsForIds(ids: List<Long>): List<Bean> {
        return currentList.filter { it.id in ids }
    }

    /**
     * The selection key and the adapter id are the same bean id, so two beans with one id would
     * share a selection key.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    inner class ViewHolder(private val binding: VhSelectableBeanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Bean, isSelected: Boolean) {
            // Default avatar
            val ic_profile_child = when (item.beanType) {
                // Children fall back to the child icon, and pets and add-bean entries fall back to
                // the pet icon when there is no medium avatar.
                BeanType.CHILD -> R.drawable.ic_profile_child
                else ->
                    R.drawable.ic_pet_profile
            }

            // Handling image
            val avatar = item.avatars?.medium ?: ic_profile_child
            // Glide loads either the medium avatar or the fallback drawable resource, cropped to a
            // circle.
            binding.beanImage.apply {
                Glide.with(this)
                    .load(avatar)
                    .circleCrop()
                    .into(this)
            }

            // Name
            binding.name.text = item.name

            // Handle border visibility on selection change
            binding.beanBorder.goneIfNot(isSelected)
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> =
            object : ItemDetailsLookup.ItemDetails<Long>() {
                // Both position and key come from bindingAdapterPosition, so they follow this
                // holder's current binding.
                override fun getPosition(): Int = bindingAdapterPosition
                override fun getSelectionKey(): Long = getItem(bindingAdapterPosition).id
                // Returning true makes the whole item a selection hotspot, so a single tap can
                // toggle selection without a long press first.
                override fun inSelectionHotspot(e: MotionEvent): Boolean = true
            }
    }
}
