/*
 * Gives list items an identity that EntityDiffUtilCallback compares to decide whether two rows are
 * the same item.
 */
package com.melmelin.adapters.latest

interface Entity<T> {
	fun id(): T
}
