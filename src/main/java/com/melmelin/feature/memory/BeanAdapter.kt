/*
 * Shows beans in a RecyclerView list. Each row gets a circular avatar, or a type-specific
 * placeholder drawable, plus the bean's name, and clicking the row hands the bean to the listener
 * given at construction.
 */
package com.melmelin.feature.memory

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.databinding.VhBeanItemBinding
import com.melmelin.domain.model.Bean
import com.melmelin.domain.model.BeanType
import com.melmelin.extension.clickWithDebounce

class BeanAdapter(
    private val listener: (Bean) -> Unit
) : ListAdapter<Bean, BeanAdapter.ViewHolder>(BeanDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = VhBeanItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item, listener)
    }

    inner class ViewHolder(private val binding: VhBeanItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Bean, listener: (Bean) -> Unit) {
            // Reset first because holders are recycled; a row that once showed the add bean would
            // otherwise keep its 30-pixel inset.
            binding.beanImage.setPadding(0,0,0,0)
            // Used as an expression, the when must cover every BeanType, so a new type needs its
            // own placeholder here.
            val default = when (item.beanType) {
                BeanType.ADDBEAN -> {
                    binding.beanImage.setPadding(30,30,30,30)
                    R.drawable.ic_plus_beans
                }
                BeanType.CHILD -> R.drawable.ic_profile_child
                BeanType.PET -> R.drawable.ic_pet_profile
            }
            // Falls back to the placeholder resource when either avatars or its medium URL is
            // null.
            Glide.with(binding.beanImage)
                .load(item.avatars?.medium ?: default)
                .circleCrop()
                .into(binding.beanImage)
            binding.name.text = item.name
            binding.root.clickWithDebounce { listener(item) }
        }
    }
}
