/*
 * DiffUtil treats two items as the same entry only when both id and beanType match, and then
 * compares their contents with equals to decide whether to rebind.
 */
package com.melmelin.feature.uploadmoment

import androidx.recyclerview.widget.DiffUtil

class AddMomentBeanDiffCallback : DiffUtil.ItemCallback<AddMomentBeanItem>() {

    override fun areItemsTheSame(oldItem: AddMomentBeanItem, newItem: AddMomentBeanItem): Boolean {
        return oldItem.id == newItem.id && oldItem.beanType == newItem.beanType
    }

    override fun areContentsTheSame(oldItem: AddMomentBeanItem, newItem: AddMomentBeanItem): Boolean {
        return oldItem == newItem
    }
}
