/*
 * Binds the album header row: the title, an optional description, and a slide show button that is
 * disabled and dimmed to 35% opacity when isSlideShowEnable is false.
 */
package com.melmelin.ui.story.common

import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.ItemAlbumHeaderBinding

/**
 * RecyclerView ViewHolder of the album header item
 */
class AlbumHeaderViewHolder(private val binding: ItemAlbumHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun bind(title: String, description: String?, isSlideShowEnable: Boolean) {
        binding.title = title
        binding.description = description
        binding.btnSlideShow.isEnabled = isSlideShowEnable
        binding.btnSlideShow.alpha = if (isSlideShowEnable) 1f else .35f
    }
}
