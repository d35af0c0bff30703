/*
 * Property delegate that holds an adapter's items; assigning a new list diffs it against the old
 * one and sends the adapter only the changes.
 */
package com.melmelin.adapters.latest

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty

class AdapterItemsDelegate<T : Entity<*>>(private var _values: List<T> = arrayListOf()) {
	@Suppress("unused")
	operator fun getValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>): List<T> {
		return _values
	}

	@Suppress("unused")
	operator fun setValue(thisRef: RecyclerView.Adapter<*>, property: KProperty<*>, value: List<T>) {
		// The diff is computed before the swap so it compares the old list, and it is dispatched
		// after the swap so rebinds read the new items.
		val diffMoments = DiffUtil.calculateDiff(EntityDiffUtilCallback(_values, value))
		_values = value
		diffMoments.dispatchUpdatesTo(thisRef)
	}
}
