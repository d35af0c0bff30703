/*
 * Lists albums as cover tiles, with an add tile at position 0 when isAddEnable is set, and passes
 * 1 or 0 to ListAdapterWithHeader to match. View types are layout ids, so getItemViewType,
 * onCreateViewHolder and onBindViewHolder all switch on the same values. Both tiles report clicks
 * through one callback: a cover passes its album, the add tile passes null.
 */
package com.melmelin.ui.story

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melmelin.R
import com.melmelin.databinding.ItemAlbumCoverBinding
import com.melmelin.databinding.ItemNewAlbumBinding
import com.melmelin.model.DisplayableAlbum
import com.melmelin.ui.common.ListAdapterWithHeader
import com.melmelin.ui.story.common.ListDiff

class AlbumsAdapter(private val isAddEnable: Boolean = true, private val callback: ((DisplayableAlbum?) -> Unit)?) :
    ListAdapterWithHeader<DisplayableAlbum, RecyclerView.ViewHolder>(
        ListDiff.DISPLAYABLE_ALBUM,
        if (isAddEnable) 1 else 0
    ) {

    override fun getItemViewType(position: Int) =
        if (position == 0 && isAddEnable) R.layout.item_new_album else R.layout.item_album_cover

    /**
     * Listeners are set once per holder but read displayableAlbum from the binding at click time,
     * so a recycled holder reports the album it shows now; any other view type throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.item_album_cover -> {
                ItemAlbumCoverBinding.inflate(inflater, parent, false).apply {
                    this.root.setOnClickListener {
                        this.displayableAlbum?.let { displayableAlbum ->
                            callback?.invoke(displayableAlbum)
                        }
                    }
                }.let { AlbumViewHolder(it) }
            }
            R.layout.item_new_album -> {
                ItemNewAlbumBinding.inflate(inflater, parent, false).apply {
                    this.root.setOnClickListener {
                        callback?.invoke(null)
                    }
                }.let { AddAlbumViewHolder(it) }
            }
            else -> throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    /**
     * The add tile has no data to bind; the cast holds because onCreateViewHolder makes an
     * AlbumViewHolder for the cover layout.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            R.layout.item_album_cover -> {
                (holder as AlbumViewHolder).bind(getItem(position))
            }
        }
    }

    inner class AddAlbumViewHolder(private val binding: ItemNewAlbumBinding) :
        RecyclerView.ViewHolder(binding.root) {
        init {
            itemView.clipToOutline = true
        }
    }

    inner class AlbumViewHolder(private val binding: ItemAlbumCoverBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the binding variable that the click listener from onCreateViewHolder reads.
         */
        fun bind(displayableAlbum: DisplayableAlbum) {
            binding.apply {
                this.displayableAlbum = displayableAlbum
                itemView.clipToOutline = true
            }
        }
    }
}
