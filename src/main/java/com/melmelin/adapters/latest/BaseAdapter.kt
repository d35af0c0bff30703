/*
 * Base RecyclerView adapter whose items are backed by AdapterItemsDelegate, so reassigning items
 * sends diffed updates; subclasses only create view holders.
 */
package com.melmelin.adapters.latest

import androidx.recyclerview.widget.RecyclerView
import com.melmelin.adapters.viewholder.BaseViewHolder

abstract class BaseAdapter<T : Entity<*>, VH : BaseViewHolder<T, *>> : RecyclerView.Adapter<VH>() {
	var items by AdapterItemsDelegate<T>()

	override fun onBindViewHolder(holder: VH, position: Int) {
		holder.bind(items[position])
	}

	override fun getItemCount(): Int = items.size
}
