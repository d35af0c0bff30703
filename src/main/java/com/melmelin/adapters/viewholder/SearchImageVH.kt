/*
 * Binds one search result to an image cell. It loads the entry's small image as a 300x300
 * center-cropped picture, showing a progress drawable while it loads and a fallback placeholder.
 * It shows a hidden icon for private entries and sends taps on the cell to the adapter's listener.
 */
package com.melmelin.adapters.viewholder

import android.util.Size
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.melmelin.R
import com.melmelin.extensions.getProgressDrawable
import com.melmelin.extensions.loadFromUrlWithPolicy
import com.melmelin.models.Entry

class SearchImageVH(parent: ViewGroup, private val searchAdapterView: SearchAdapterView) : BaseSearchVH(parent, R.layout.item_search_image, searchAdapterView) {
    override fun bind(data: Entry) {
        super.bind(data)
        itemView.findViewById<AppCompatImageView>(R.id.search_cell_imageView).loadFromUrlWithPolicy(data.blobSmall2,
                Size(300, 300),
                placeholderDrawable = itemView.context.getProgressDrawable(),
                placeholder = R.drawable.ic_photo_placeholder,
                transformation = CenterCrop())

        // Visibility is set in both branches because a recycled cell would otherwise keep the icon
        // from the entry it showed before.
        itemView.findViewById<AppCompatImageView>(R.id.search_cell_hiddenIcon).visibility = if (data.privateMode) View.VISIBLE else View.GONE
        // The listener is replaced on every bind and captures the current `data`, so a recycled
        // view reports the entry it now shows.
        itemView.setOnClickListener { searchAdapterView.onItemPressed(data) }
    }
}
