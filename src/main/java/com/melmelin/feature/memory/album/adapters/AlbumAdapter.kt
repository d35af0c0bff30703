/*
 * Shows paged UIModel items as album cards, with a header item drawn as an "add new album" tile.
 * getItemViewType maps each item to a view type, onCreateViewHolder inflates the matching binding,
 * and onBindViewHolder binds it. Any item that is neither a header nor an album model gets an
 * exception view holder and is never bound, and that includes null placeholders from paging. Taps
 * on an album card pass its Album to listener, and taps on the tile call addListener, both through
 * a debounced click handler.
 */
package com.melmelin.feature.memory.album.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.melmelin.databinding.VhAddNewAlbumBinding
import com.melmelin.databinding.VhAlbumBinding
import com.melmelin.databinding.VhFeedExceptionBinding
import com.melmelin.domain.model.Album
import com.melmelin.domain.model.UIModel
import com.melmelin.extension.clickWithDebounce
import com.melmelin.feature.feed.adapter.viewholders.FeedViewHolder

/**
 * listener gets the tapped album and addListener fires from the header tile. AlbumDiffCallback
 * decides which paged items count as the same when pages update.
 */
class AlbumAdapter(
    private val listener: (Album) -> Unit,
    private val addListener: () -> Unit
) : PagingDataAdapter<UIModel, RecyclerView.ViewHolder>(AlbumDiffCallback()) {

    companion object {
        /**
         * getItemViewType returns these ids, or -1 for any other item. The else branch in
         * onCreateViewHolder handles -1.
         */
        private const val ADD_NEW_ALBUM_VIEW_TYPE = 0
        private const val ALBUM_VIEW_TYPE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ADD_NEW_ALBUM_VIEW_TYPE -> {
                AddAlbumViewHolder(
                    VhAddNewAlbumBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            ALBUM_VIEW_TYPE -> {
                AlbumViewHolder(
                    VhAlbumBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                )
            }

            else -> {
                FeedViewHolder.ExceptionViewHolder(
                    VhFeedExceptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // getItem gives null for a position whose page has not loaded yet. Null matches neither
        // branch, so it yields -1.
        return when (val item = getItem(position)) {
            is UIModel.Header -> ADD_NEW_ALBUM_VIEW_TYPE
            is UIModel.AlbumModel -> ALBUM_VIEW_TYPE
            else -> -1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is AddAlbumViewHolder -> {
                holder.bind(addListener)
            }

            is AlbumViewHolder -> {
                // The cast relies on AlbumViewHolder being created only for ALBUM_VIEW_TYPE, which
                // getItemViewType returns only for AlbumModel items. A null item skips binding.
                getItem(position)?.let { uiModel ->
                    holder.bind(uiModel as UIModel.AlbumModel, listener)
                }
            }
        }
    }

    inner class AddAlbumViewHolder(private val binding: VhAddNewAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The tile shows no item data, so only its click handler is set.
         */
        fun bind(addListener: () -> Unit) {
            binding.root.clickWithDebounce {
                addListener.invoke()
            }
        }
    }

    inner class AlbumViewHolder(private val binding: VhAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: UIModel.AlbumModel, listener: (Album) -> Unit) {
            Glide.with(binding.albumImg)
                .load(model.item.blob.medium)
                .placeholder(com.melmelin.R.drawable.ic_empty_album)
                .error(com.melmelin.R.drawable.ic_empty_album)
                .into(binding.albumImg)
            binding.albumTitleTv.text = model.item.name
            // The count is the number of entry ids, so an album with three ids shows "3 items".
            binding.albumItemCount.text = "${model.item.entryIds.size} items"
            binding.root.clickWithDebounce {
                listener.invoke(model.item)
            }
        }
    }

}
