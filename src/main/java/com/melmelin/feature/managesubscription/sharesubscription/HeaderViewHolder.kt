package com.melmelin.feature.managesubscription.sharesubscription

import androidx.recyclerview.widget.RecyclerView
import com.melmelin.databinding.ItemHeaderBinding

/**
 * Title row at the top of the caregiver lists.
 */
class HeaderViewHolder(private val binding: ItemHeaderBinding) :
    RecyclerView.ViewHolder(binding.root) {
    fun displayHeader(title: String) {
        binding.fssHeaderTitleTv.text = title
    }
}
