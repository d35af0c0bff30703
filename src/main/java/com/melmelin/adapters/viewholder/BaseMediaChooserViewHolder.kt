/*
 * Common holder type for MediaStoreEntry rows, so the chooser and pager adapters can return image,
 * video and date holders from one onCreateViewHolder.
 */
package com.melmelin.adapters.viewholder

import android.view.ViewGroup
import com.melmelin.adapters.latest.MediaChooserAdapterView
import com.melmelin.models.MediaStoreEntry

abstract class BaseMediaChooserViewHolder(parent: ViewGroup,
										  layoutId: Int,
										  adapterView: MediaChooserAdapterView) : BaseViewHolder<MediaStoreEntry, MediaChooserAdapterView>(parent, layoutId, adapterView)
