/*
 * Shows smart albums in a RecyclerView: updateList replaces the whole backing list and redraws
 * every row, and each holder loads a cover with Glide, sets the title and entry count, and
 * forwards a debounced click to the listener given by the host.
 */
package com.melmelin.feature.memory.album.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhSmartAlbumBinding
import com.melmelin.domain.model.Album
import com.melmelin.extension.clickWithDebounce
import com.melmelin.feature.memory.album.getSmartAlbumDisplayListener

/**
 * Smart albums (flashback, favourites, current month, children) shown above the custom albums.
 */
class SmartAlbumsAdapter(private val listener: (Album) -> Unit) :
    RecyclerView.Adapter<SmartAlbumsAdapter.SmartAlbumViewHolder>() {

    /**
     * updateList copies the caller's items in here, so later changes to the passed list do not
     * show until the next update.
     */
    private val albumList = ArrayList<Album>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SmartAlbumViewHolder {
        return SmartAlbumViewHolder(
            VhSmartAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount() = albumList.size

    override fun onBindViewHolder(holder: SmartAlbumViewHolder, position: Int) {
        holder.bind(albumList[position])
    }

    fun updateList(newList: List<Album>) {
        albumList.clear()
        albumList.addAll(newList)
        // No diffing: every row rebinds, and an empty list leaves zero rows.
        notifyDataSetChanged()
    }

    inner class SmartAlbumViewHolder(private val binding: VhSmartAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The cover comes from smartAlbumUrl when it is set, otherwise from blob.medium, with the
         * empty-album drawable shown while loading and on failure.
         */
        fun bind(album: Album) {
            // The loader is hidden by the listener once the cover is ready.
            Glide.with(binding.smartAlbumImg)
                .load(album.smartAlbumUrl ?: album.blob.medium)
                .listener(getSmartAlbumDisplayListener(binding.smartAlbumPb))
                .placeholder(com.melmelin.R.drawable.ic_empty_album)
                .error(com.melmelin.R.drawable.ic_empty_album)
                .into(binding.smartAlbumImg)
            binding.smartAlbumTitle.text = album.name
            // The count is the size of smartAlbumEntries, so three entries show "3 items".
            binding.smartAlbumEntrySizeLabel.text = "${album.smartAlbumEntries.size} items"
            // Set again on each bind, so a recycled holder reports the album it was last bound to.
            binding.root.clickWithDebounce {
                listener.invoke(album)
            }
        }
    }
}
