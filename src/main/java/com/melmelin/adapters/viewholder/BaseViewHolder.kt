/*
 * Base holder that inflates the given layout into the parent without attaching it, which
 * RecyclerView requires, and keeps the last bound item in data.
 */
package com.melmelin.adapters.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T : Any, AV>(parent: ViewGroup,
										   @LayoutRes layoutId: Int,
										   protected val adapterView: AV? = null) : RecyclerView.ViewHolder(
		LayoutInflater.from(parent.context).inflate(layoutId, parent, false)) {
	/**
	 * Set only by bind, so reading it before the first bind throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var data: T

	open fun bind(data: T) {
		this.data = data
	}
}
