/*
 * DiffUtil callback over two Entity lists, where id() decides whether two rows are the same item
 * and equals decides whether its content changed.
 */
package com.melmelin.adapters.latest

import androidx.recyclerview.widget.DiffUtil

class EntityDiffUtilCallback(private val oldList: List<Entity<*>>,
							 private val newList: List<Entity<*>>) : DiffUtil.Callback() {
	override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldList[oldItemPosition].id() == newList[newItemPosition].id()

	override fun getOldListSize(): Int = oldList.size

	override fun getNewListSize(): Int = newList.size

	/**
	 * When equals returns false for two items with the same id, DiffUtil reports a change and the
	 * row is rebound.
	 */
	override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
			oldList[oldItemPosition] == newList[newItemPosition]
}
