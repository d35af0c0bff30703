/*
 * Adapter for a media chooser that mixes date, image and video holders for MediaStoreEntry items.
 * getItemViewType turns each entry's entryType into a view-type constant, and onCreateViewHolder
 * turns that constant back into the matching holder class. All holders share one
 * MediaChooserAdapterView for previews and selection toggles.
 */
package com.melmelin.adapters.latest

import android.view.ViewGroup
import com.melmelin.adapters.viewholder.BaseMediaChooserViewHolder
import com.melmelin.adapters.viewholder.MediaChooserDateVH
import com.melmelin.adapters.viewholder.MediaChooserImageVH
import com.melmelin.adapters.viewholder.MediaChooserVideoVH
import com.melmelin.models.EntryType
import com.melmelin.models.MediaStoreEntry

class MediaChooserAdapter(private val adapterView: MediaChooserAdapterView) : BaseAdapter<MediaStoreEntry, BaseMediaChooserViewHolder>() {
	/**
	 * These view-type ids only need to agree between getItemViewType and onCreateViewHolder.
	 */
	companion object {
		const val ITEM_VIEW_TYPE_DATE = 0
		const val ITEM_VIEW_TYPE_IMAGE = 1
		const val ITEM_VIEW_TYPE_VIDEO = 2
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseMediaChooserViewHolder =
			when (viewType) {
				ITEM_VIEW_TYPE_IMAGE -> MediaChooserImageVH(parent, adapterView)
				ITEM_VIEW_TYPE_VIDEO -> MediaChooserVideoVH(parent, adapterView)
				ITEM_VIEW_TYPE_DATE -> MediaChooserDateVH(parent, adapterView)
				else -> MediaChooserVideoVH(parent, adapterView)
			}

	override fun getItemViewType(position: Int): Int =
			when (items[position].entryType) {
				EntryType.PHOTO -> ITEM_VIEW_TYPE_IMAGE
				EntryType.VIDEO -> ITEM_VIEW_TYPE_VIDEO
				else -> ITEM_VIEW_TYPE_DATE
			}

	/**
	 * Goes through the delegate, so the empty list is diffed against the old one and every
	 * previous row is reported as removed.
	 */
	fun clearAll() {
		items = listOf()
	}
}
