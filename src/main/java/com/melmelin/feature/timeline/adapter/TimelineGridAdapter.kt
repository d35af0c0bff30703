/*
 * Feeds a list of timeline entries into a grid of cells, each bound to one entry and given the
 * same click callback. It also supplies the date text that the fast-scroll popup shows for a
 * position.
 */
package com.melmelin.feature.timeline.adapter

import android.view.ViewGroup

import com.melmelin.adapters.latest.BaseAdapter
import com.melmelin.feature.timeline.adapter.viewholder.TimelineGridVH
import com.melmelin.feature.timeline.data.TimelineEntry
import com.melmelin.feature.timeline.util.RecyclerViewScroller

class TimelineGridAdapter(val adapterView: TimelineAdapterView) : BaseAdapter<TimelineEntry, TimelineGridVH>(),
    RecyclerViewScroller.OnPopupTextUpdate {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TimelineGridVH(parent, adapterView)

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: TimelineGridVH, position: Int) {
        holder.bind(items[position])
    }

    /**
     * The fast-scroll helper asks for this while dragging, so the popup shows the date string of
     * the entry at that position.
     */
    override fun onChange(position: Int): CharSequence = items[position].dateString
}
