/*
 * Full-screen pager page for one video with standard media controls. The entry's isSelected flag
 * decides playback: a selected entry starts playing and any other stops.
 */
package com.melmelin.adapters.viewholder

import android.widget.VideoView
import android.view.ViewGroup
import android.widget.MediaController

import com.melmelin.R
import com.melmelin.adapters.latest.MediaChooserAdapterView
import com.melmelin.models.MediaStoreEntry

class MediaViewpagerVideoVH(parent: ViewGroup, adapterView: MediaChooserAdapterView
): BaseMediaChooserViewHolder(parent, R.layout.view_pager_video_item, adapterView) {

    override fun bind(data: MediaStoreEntry) {
        super.bind(data)
        itemView.findViewById<VideoView>(R.id.pager_video).setVideoURI(data.uriFromStoreId)
        // A new MediaController is attached on every bind, tied to this item's context.
        itemView.findViewById<VideoView>(R.id.pager_video).setMediaController(MediaController(itemView.context))
        if (data.isSelected) {
            itemView.findViewById<VideoView>(R.id.pager_video).start()
        } else {
            itemView.findViewById<VideoView>(R.id.pager_video).stopPlayback()
        }
    }
}
