/*
 * Fills one grid cell with an entry's medium-size image and routes taps on the cell to the adapter
 * callback with the entry's day key.
 */
package com.melmelin.feature.timeline.adapter.viewholder

import android.util.Size
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melmelin.R
import com.melmelin.adapters.viewholder.BaseViewHolder
import com.melmelin.extensions.getProgressDrawable
import com.melmelin.extensions.loadFromUrlWithPolicy
import com.melmelin.feature.timeline.adapter.TimelineAdapterView
import com.melmelin.feature.timeline.data.TimelineEntry

class TimelineGridVH(val parent: ViewGroup, adapterView: TimelineAdapterView) :
    BaseViewHolder<TimelineEntry, TimelineAdapterView>(parent, R.layout.item_timeline_grid, adapterView) {
    override fun bind(data: TimelineEntry) {
        super.bind(data)

        // The image loads from the entry's medium blob URL at 300 by 300, centre-cropped. A
        // progress drawable shows while it loads, and the photo placeholder shows if it fails.
        itemView.findViewById<ImageView>(R.id.timeline_grid_image)
            .loadFromUrlWithPolicy(
                url = data.blobMedium,
                size = Size(300, 300),
                placeholderDrawable = itemView.findViewById<ImageView>(R.id.timeline_grid_image).context.getProgressDrawable(),
                error = R.drawable.ic_photo_placeholder,
                transformation = CenterCrop()
            )

        // The listener is set again on every bind, so a recycled cell reports the day key of the
        // entry it now shows.
        itemView.setOnClickListener {
            adapterView?.onItemPressed(data.dateKey)
        }
    }
}
