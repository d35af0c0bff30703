/*
 * Date header cell in the media chooser grid, showing the entry's dateSlot formatted as a date in
 * the shared date-row layout.
 */
package com.melmelin.adapters.viewholder

import android.widget.TextView
import android.view.ViewGroup

import com.melmelin.R
import com.melmelin.adapters.latest.MediaChooserAdapterView
import com.melmelin.models.MediaStoreEntry

class MediaChooserDateVH(parent: ViewGroup, adapterView: MediaChooserAdapterView
): BaseMediaChooserViewHolder(parent, R.layout.item_media_chooser_entries_date, adapterView) {

    override fun bind(data: MediaStoreEntry) {
        super.bind(data)
        itemView.findViewById<TextView>(R.id.item_media_chooser_date_textView).text = data.dateSlot.asFormattedDate()
    }
}
