/*
 * Lists media albums, with each row showing the album label and a Glide-loaded thumbnail. A
 * debounced tap on a row passes that album to the constructor's callback. The view holder is an
 * inner class so it can reach that callback.
 */
package com.melmelin.feature.choosemedia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhFolderSelectionBinding
import com.melmelin.domain.model.MediaAlbum
import com.melmelin.extension.clickWithDebounce

class FolderAdapter(val listener: (MediaAlbum) -> Unit) :
    ListAdapter<MediaAlbum, FolderAdapter.FolderSelectionViewHolder>(FolderDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderSelectionViewHolder {
        return FolderSelectionViewHolder(
            VhFolderSelectionBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            )
        )
    }

    override fun onBindViewHolder(holder: FolderSelectionViewHolder, position: Int) {
        getItem(position).also {
            holder.bind(item = it)
        }
    }

    inner class FolderSelectionViewHolder(
        private val binding: VhFolderSelectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: MediaAlbum) {
            with(binding) {
                binding.albumName.text = item.label
                Glide.with(binding.root.context).load(item.thumbnail)
                    .into(binding.albumThumbnail)
                // Every bind replaces this click handler, so a recycled row reports the album it
                // currently shows rather than an earlier one.
                binding.root.clickWithDebounce {
                    listener.invoke(item)
                }
            }
        }
    }
}
