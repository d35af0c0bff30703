/*
 * Shows a list of selectable beans, each with a circle-cropped avatar, a name and a border that
 * appears only when the bean is selected. Tapping a row flips that item's selected flag in place
 * and asks the adapter to rebind just that row, so the selection lives in the items themselves
 * rather than in the adapter.
 */
package com.melmelin.feature.uploadmoment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhSelectableBeanItemBinding
import com.melmelin.extension.clickWithDebounce
import com.melmelin.extension.goneIfNot

class AddMomentBeanAdapter : ListAdapter<AddMomentBeanItem, AddMomentBeanAdapter.ViewHolder>(
    AddMomentBeanDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            VhSelectableBeanItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position)?.let { holder.bind(it) }
    }

    inner class ViewHolder(
        private val binding: VhSelectableBeanItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: AddMomentBeanItem) {

            Glide.with(binding.root.context)
                .load(item.avatar)
                .circleCrop()
                .into(binding.beanImage)

            binding.beanBorder.goneIfNot(item.selected)
            binding.name.text = item.name

            binding.root.clickWithDebounce {
                item.selected = !item.selected
                // bindingAdapterPosition is read when the tap happens rather than captured during
                // bind, so the rebind targets the row's current place even if rows above it have
                // moved since.
                notifyItemChanged(bindingAdapterPosition)
            }
        }

    }
}
