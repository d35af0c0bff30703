/*
 * View holder that shows one community entry's preview image and forwards taps on the whole row
 * into the adapter's onEntryPressed subject as adapter positions.
 */
package com.melmelin.feature.community.topic.adapter

import android.view.ViewGroup
import android.widget.ImageView
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.extensions.loadFromUrl
import com.melmelin.feature.community.main.adapter.CommunityMainEntryModel

class CommunityEntryVH(
    parent: ViewGroup,
    mainAdapterView: CommunityAdapterView
) : BaseViewHolder<CommunityMainEntryModel, Any>(
    parent,
    R.layout.item_community_entry,
    mainAdapterView
) {

  init {
    // The position is read at click time rather than at bind time, so it follows items that have
    // moved.
    itemView.clicks()
        .map { adapterPosition }
        .subscribe(mainAdapterView.onEntryPressed)
  }

  override fun bind(data: CommunityMainEntryModel) {
    super.bind(data)
    itemView.findViewById<ImageView>(R.id.image).loadFromUrl(
        data.preview, null, placeholder = R.color.colorTextPrimary)
  }
}
