/*
 * Date header row in search results. It reuses the media chooser date layout and shows the entry's
 * dateString unchanged.
 */
package com.melmelin.adapters.viewholder

import android.widget.TextView
import android.view.ViewGroup

import com.melmelin.R
import com.melmelin.models.Entry

class SearchDatesVH(parent: ViewGroup
): BaseSearchVH(parent, R.layout.item_media_chooser_entries_date) {

    override fun bind(data: Entry) {
        super.bind(data)
        itemView.findViewById<TextView>(R.id.item_media_chooser_date_textView).text = data.dateString
    }
}
