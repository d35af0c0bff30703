/*
 * Tells DiffUtil when two Bean rows are the same item and when a matched row needs redrawing.
 */
package com.melmelin.feature.memory.search

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.Bean

class BeanDiffCallback : DiffUtil.ItemCallback<Bean>() {

    override fun areItemsTheSame(oldItem: Bean, newItem: Bean): Boolean {
        // Both must match, so equal ids with a different beanType count as separate rows.
        return oldItem.id == newItem.id && oldItem.beanType == newItem.beanType
    }

    override fun areContentsTheSame(oldItem: Bean, newItem: Bean): Boolean {
        return oldItem == newItem
    }
}
