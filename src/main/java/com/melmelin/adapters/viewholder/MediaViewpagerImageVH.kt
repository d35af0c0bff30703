/*
 * Full-screen pager page for one image. It displays the image through a subsampling view that
 * follows EXIF orientation, and a checkbox that reports selection changes back to the adapter view
 * with the page position.
 */
package com.melmelin.adapters.viewholder

import android.widget.CheckBox
import android.view.ViewGroup

import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.melmelin.R
import com.melmelin.adapters.latest.MediaChooserAdapterView
import com.melmelin.models.MediaStoreEntry

class MediaViewpagerImageVH(parent: ViewGroup, adapterView: MediaChooserAdapterView
) : BaseMediaChooserViewHolder(parent, R.layout.view_pager_image_item, adapterView) {

    override fun bind(data: MediaStoreEntry) {
        super.bind(data)
        // EXIF orientation makes photos that were stored rotated display upright.
        itemView.findViewById<SubsamplingScaleImageView>(R.id.pager_image).setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF)
        itemView.findViewById<SubsamplingScaleImageView>(R.id.pager_image).setImage(ImageSource.uri(data.uriFromStoreId))
        itemView.findViewById<CheckBox>(R.id.checkbox_media_chooser_entry).isChecked = data.isSelected
        itemView.findViewById<CheckBox>(R.id.checkbox_media_chooser_entry).setOnClickListener {
            // By the time this listener runs, the click has already flipped the checkbox, so its
            // new state is what gets passed on.
            adapterView?.togglePagerEntry(data, adapterPosition, itemView.findViewById<CheckBox>(R.id.checkbox_media_chooser_entry).isChecked)
        }
    }
}
