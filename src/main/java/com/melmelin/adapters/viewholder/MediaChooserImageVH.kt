/*
 * Image cell in the media chooser grid: shows a checkbox that mirrors the entry's selection, opens
 * a preview on tap, and loads the image from its MediaStore URI with Glide.
 */
package com.melmelin.adapters.viewholder

import android.widget.ImageView
import android.widget.CheckBox
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.melmelin.R
import com.melmelin.adapters.latest.MediaChooserAdapterView
import com.melmelin.models.MediaStoreEntry

class MediaChooserImageVH(parent: ViewGroup, adapterView: MediaChooserAdapterView
): BaseMediaChooserViewHolder(parent, R.layout.cell_grid_media_chooser, adapterView) {

    override fun bind(data: MediaStoreEntry) {
        super.bind(data)
        itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = data.isSelected
        itemView.findViewById<ImageView>(R.id.media_chooser_grid_image).clipToOutline = true

        itemView.setOnClickListener {
            // adapterPosition is read when the click happens, not when the row is bound, so it
            // stays correct after the item moves.
            adapterView?.showPreview(adapterPosition)
        }

        // The builder is used twice: submit starts a separate 200x200 load, and into then loads
        // the same URI into this view.
        val builder = Glide
                .with(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
                .load(data.uriFromStoreId)
                .placeholder(R.drawable.selected_border)
        // preload at 200x200 before loading into the view
        builder.submit(200, 200)
        builder.into(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
        }
}
