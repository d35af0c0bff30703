/*
 * Video cell in the media chooser grid: mirrors the selection in its checkbox, opens a preview
 * when the image is tapped, and shows a thumbnail of the video. From Android Q the thumbnail comes
 * from ContentResolver.loadThumbnail at 200x200, and a play icon is shown if that throws. Earlier
 * versions look the thumbnail up by numeric media id through MediaStore.Video.Thumbnails.
 */
package com.melmelin.adapters.viewholder

import android.widget.ImageView
import android.widget.CheckBox
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.melmelin.R
import com.melmelin.adapters.latest.MediaChooserAdapterView
import com.melmelin.models.MediaStoreEntry

class MediaChooserVideoVH(
        parent: ViewGroup,
        adapterView: MediaChooserAdapterView
) : BaseMediaChooserViewHolder(parent, R.layout.cell_grid_media_chooser, adapterView) {

    override fun bind(data: MediaStoreEntry) {
        super.bind(data)
        itemView.findViewById<CheckBox>(R.id.checkbox).isChecked = data.isSelected
        itemView.findViewById<ImageView>(R.id.media_chooser_grid_image).clipToOutline = true
        // Unlike the image cell, the listener is on the image view rather than the whole row.
        itemView.findViewById<ImageView>(R.id.media_chooser_grid_image).setOnClickListener {
            adapterView?.showPreview(adapterPosition)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                val thumbnail = itemView.findViewById<ImageView>(R.id.media_chooser_grid_image).context.contentResolver.loadThumbnail(data.uriFromStoreId, Size(200, 200), null)

                Glide.with(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
                        .load(thumbnail)
                        .placeholder(R.drawable.selected_border)
                        .thumbnail(0.10f)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))

            } catch (e: Exception) {
                // Any exception while loading the thumbnail falls back to a centred play icon, so
                // the cell is never left empty.
                Glide
                        .with(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
                        .load(R.drawable.ic_play_video)
                        .fitCenter()
                        .into(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
            }
        } else {
            // this should only be on android versions < Q
            val thumbnail = MediaStore.Video.Thumbnails.getThumbnail(
                    itemView.context.contentResolver,
                    data.uriFromStoreId.lastPathSegment!!.toLong(),
                    MediaStore.Video.Thumbnails.MINI_KIND,
                    null)

            // The bitmap loaded here was fetched by the id in the URI's last path segment, so
            // ".../media/42" gives 42, and the MINI_KIND size was requested for it.
            Glide
                    .with(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
                    .load(thumbnail)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(R.drawable.selected_border)
                    .into(itemView.findViewById<ImageView>(R.id.media_chooser_grid_image))
        }
    }
}
