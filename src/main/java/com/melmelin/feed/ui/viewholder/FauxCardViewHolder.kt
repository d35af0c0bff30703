/*
 * Holds a placeholder feed card that carries no data and has no bind method. Its only setup is
 * applying clipToOutlineSupport to the image placeholder once, at creation, because nothing runs
 * again when the holder is reused.
 */
package com.melmelin.feed.ui.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melmelin.binding.clipToOutlineSupport
import com.melmelin.databinding.ItemFeedFauxCardBinding

class FauxCardViewHolder(binding: ItemFeedFauxCardBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {

        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
        ): FauxCardViewHolder {
            val binding = ItemFeedFauxCardBinding.inflate(inflater, parent, false)
            binding.imagePlaceHolder.clipToOutlineSupport()
            return FauxCardViewHolder(binding)
        }
    }
}
