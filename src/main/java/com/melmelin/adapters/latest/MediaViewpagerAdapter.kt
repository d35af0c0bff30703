/*
 * Pager adapter over MediaStoreEntry items with two view types. PHOTO entries get an image holder,
 * and every other entryType gets a video holder. Its constants differ in value from
 * MediaChooserAdapter's.
 */
package com.melmelin.adapters.latest

import android.view.ViewGroup
import com.melmelin.adapters.viewholder.BaseMediaChooserViewHolder
import com.melmelin.adapters.viewholder.MediaViewpagerImageVH
import com.melmelin.adapters.viewholder.MediaViewpagerVideoVH
import com.melmelin.models.EntryType
import com.melmelin.models.MediaStoreEntry

class MediaViewpagerAdapter(private val adapterView: MediaChooserAdapterView) : BaseAdapter<MediaStoreEntry, BaseMediaChooserViewHolder>() {
	companion object {
		const val ITEM_VIEW_TYPE_IMAGE = 0
		const val ITEM_VIEW_TYPE_VIDEO = 1
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMediaChooserViewHolder =
			if (viewType == ITEM_VIEW_TYPE_IMAGE) MediaViewpagerImageVH(parent, adapterView) else MediaViewpagerVideoVH(parent, adapterView)

	/**
	 * Anything that is not PHOTO becomes the video type.
	 */
	override fun getItemViewType(position: Int): Int =
			if (items[position].entryType == EntryType.PHOTO) ITEM_VIEW_TYPE_IMAGE else ITEM_VIEW_TYPE_VIDEO
}
