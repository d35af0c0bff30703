/*
 * Lets DiffUtil match albums by id, and rebind a matched album only when oldItem == newItem is
 * false under MediaAlbum's equals.
 */
package com.melmelin.feature.choosemedia

import androidx.recyclerview.widget.DiffUtil
import com.melmelin.domain.model.MediaAlbum

class FolderDiffCallback : DiffUtil.ItemCallback<MediaAlbum>() {

    override fun areItemsTheSame(oldItem: MediaAlbum, newItem: MediaAlbum): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: MediaAlbum, newItem: MediaAlbum): Boolean {
        return oldItem == newItem
    }
}
