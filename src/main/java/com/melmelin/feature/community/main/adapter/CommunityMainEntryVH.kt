/*
 * Holder for one entry thumbnail. It loads the preview image and shows an overlay at the sixth
 * position. Each tap publishes its position and journal id to onEntryPressed, where the matching
 * journal row turns it into a selection.
 */
package com.melmelin.feature.community.main.adapter

import android.view.View
import android.view.ViewGroup
import com.jakewharton.rxbinding3.view.clicks
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.extensions.loadFromUrl
import android.widget.ImageView

class CommunityMainEntryVH(
    parent: ViewGroup,
    mainAdapterView: CommunityMainAdapterView
) :
    BaseViewHolder<CommunityMainEntryModel, Any>(
        parent,
        R.layout.topic_item,
        mainAdapterView
    ) {

    init {
        itemView.clicks()
            .map {
                // adapterPosition is read at tap time, so it gives the holder's current position,
                // not the position it had when created.
                return@map Pair(adapterPosition, data.journalId)
            }.subscribe(mainAdapterView.onEntryPressed)
    }

    override fun bind(data: CommunityMainEntryModel) {
        super.bind(data)
        itemView.findViewById<ImageView>(R.id.entry_image).loadFromUrl(data.preview, null, R.color.colorTextPrimary)
        // The last visible entry carries the overlay
        if (adapterPosition == 5) {
            itemView.findViewById<View>(R.id.overlay_text).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.overlay_blur).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.overlay_text).visibility = View.GONE
            itemView.findViewById<View>(R.id.overlay_blur).visibility = View.GONE
        }
    }
}
