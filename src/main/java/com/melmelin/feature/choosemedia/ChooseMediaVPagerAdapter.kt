/*
 * Backs a pager of media items with a ListAdapter that inflates one pager-item binding per page
 * and gives both listeners to each view holder, which wires image clicks, checkbox changes and
 * video playback. The lookup methods scan currentList, so they reflect the most recently submitted
 * list. The nested interface is what the holder calls when an item is clicked or its checkbox is
 * toggled.
 */
package com.melmelin.feature.choosemedia

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.melmelin.databinding.VhChooseMediaPagerItemBinding
import com.melmelin.domain.model.Media
import com.melmelin.domain.model.choosemedia.ChooseMediaPagerItem
import com.melmelin.ui.IVideoPlayerActionListener

class ChooseMediaVPagerAdapter(
    private val chooseMediaAdapterListener: ChooseMediaVPagerAdapterListener,
    private val videoPlayerActionListener: IVideoPlayerActionListener
) : ListAdapter<ChooseMediaPagerItem, ChooseMediaVPagerVH>(MediaItemDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseMediaVPagerVH {
        return ChooseMediaVPagerVH(
            binding = VhChooseMediaPagerItemBinding.inflate(
                /* inflater = */ LayoutInflater.from(parent.context),
                /* parent = */ parent,
                /* attachToParent = */ false
            ),
            chooseMediaAdapterListener = chooseMediaAdapterListener,
            videoPlayerActionListener = videoPlayerActionListener
        )
    }

    override fun onBindViewHolder(holder: ChooseMediaVPagerVH, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Returns null only for an empty list; otherwise the position goes straight to getItem, so it
     * must be in range.
     */
    fun getItemIdForPosition(position: Int): Long? {
        if (currentList.isEmpty()) return null
        return getItem(position).mediaItem.id
    }

    /**
     * Linear scan for the first index whose media id matches, or -1 if none does; e.g. ids [5, 9,
     * 9] and id 9 give 1.
     */
    fun getPositionForId(id: Long): Int {
        currentList.forEachIndexed { index, chooseMediaItem ->
            if (chooseMediaItem.mediaItem.id == id) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the index of the first item whose selected flag is set, or -1 if none is; holders
     * set this flag directly when a checkbox toggles.
     */
    fun getPositionOfLastSelected(): Int {
        return currentList.indexOfFirst { it.selected }
    }

    interface ChooseMediaVPagerAdapterListener {
        fun onCheckedChanged(mediaItemId: Long, isChecked: Boolean)
        fun onMediaItemClicked(mediaItem: Media)
    }
}
