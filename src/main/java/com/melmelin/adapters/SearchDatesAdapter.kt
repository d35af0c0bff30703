/*
 * Lists search results of two kinds. Photo or video entries get an image row that can report back
 * to the SearchAdapterView, and every other entry gets a date row. getItemViewType picks the kind
 * for each position, onCreateViewHolder builds the matching holder, and both kinds share bind
 * through BaseSearchVH.
 */
package com.melmelin.adapters

import android.view.ViewGroup

import com.melmelin.adapters.latest.BaseAdapter
import com.melmelin.adapters.viewholder.BaseSearchVH
import com.melmelin.adapters.viewholder.SearchAdapterView
import com.melmelin.adapters.viewholder.SearchDatesVH
import com.melmelin.adapters.viewholder.SearchImageVH
import com.melmelin.models.Entry

class SearchDatesAdapter(private val searchAdapterView: SearchAdapterView) :
    BaseAdapter<Entry, BaseSearchVH>() {

    companion object {
        const val ITEM_VIEW_TYPE_DATE = 0
        const val ITEM_VIEW_TYPE_IMAGE = 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseSearchVH {
        // Any view type other than the two constants falls back to an image row.
        return when (viewType) {
            ITEM_VIEW_TYPE_DATE -> SearchDatesVH(parent)
            ITEM_VIEW_TYPE_IMAGE -> SearchImageVH(parent, searchAdapterView)
            else -> SearchImageVH(parent, searchAdapterView)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].isPhoto || items[position].isVideo) ITEM_VIEW_TYPE_IMAGE
        else ITEM_VIEW_TYPE_DATE
    }

    override fun onBindViewHolder(holder: BaseSearchVH, position: Int) {
        holder.bind(items[position])
    }
}
