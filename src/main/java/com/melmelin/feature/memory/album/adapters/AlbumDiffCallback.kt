/*
 * Lets DiffUtil match UIModel rows by id alone and treat a row as unchanged only when old and new
 * are equal.
 */
package com.melmelin.feature.memory.album.adapters

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.UIModel

class AlbumDiffCallback : DiffUtil.ItemCallback<UIModel>() {

    override fun areItemsTheSame(oldItem: UIModel, newItem: UIModel): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: UIModel, newItem: UIModel): Boolean {
        return oldItem == newItem
    }
}
